package ads;

import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * A banner as the ad classes drive it: one network's loader, or the app's BannerAD.
 */
public interface BannerAdDelegate {

    /**
     * BannerAD and every network loader share this interface, so either can stand wherever the
     * other is driven.
     */
    void setBannerADListener(BannerADListener listener);

    void loadAD(ViewGroup container);

    void loadAD(ViewGroup container, Boolean isShowDownloadDialog);

    void destroy();
}
