package ads;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * An interstitial as the ad classes drive it: one network's adapter, or the app's InterstitialAD.
 */
public interface InterstitialAdDelegate {

    void setInterstitialADListener(InterstitialADListener listener);

    void load();

    /**
     * Same as load(), plus the download flag.
     */
    void load(Boolean isDownload);

    void showAD();

    /**
     * close and destroy are separate steps for an interstitial.
     */
    void close();

    void destroy();
}
