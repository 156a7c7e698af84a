package ads;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * A native express ad as the ad classes drive it: one network's loader, or the app's NativeAD.
 */
public interface NativeAdDelegate {

    void setNativeADListener(NativeADListener listener);

    void loadAD();

    void loadAD(Boolean isShowDownloadDialog);

    /**
     * Puts the loaded ad into the container given at construction. loadAD alone adds no view.
     */
    void show();

    void destroy();
}
