package ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

/**
 * A fullscreen video as the ad classes drive it: one network's adapter, or the app's
 * FullscreenVideoAD.
 */
public interface FullscreenVideoAdDelegate {

    void setFullscreenVideoADListener(FullscreenVideoADListener listener);

    void loadAD();

    void loadAD(Boolean isShowDownloadDialog);

    /**
     * Unlike the other delegates' showAD, this one takes the activity to play in.
     */
    void showAD(Activity activity);

    void destroy();
}
