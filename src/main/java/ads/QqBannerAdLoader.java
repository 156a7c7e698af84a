/*
 * Shows a banner through UnifiedBannerView. Each loadAD destroys the previous view and creates a
 * new one bound to the live activity, with a listener that forwards receive, exposure, close,
 * click and failure events to bannerListener. It then puts the view in the container and starts
 * its load.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * youlianghui
 * 广点通 - banner广告加载器
 */
public class QqBannerAdLoader extends BaseBannerAd {

    /**
     * Each load destroys the earlier view and creates a new one.
     */
    private UnifiedBannerView unifiedBannerView;

    public QqBannerAdLoader(Activity activity, String adsId) {
        super(activity, adsId);
    }

    @Override
    public void destroy() {
        if (this.unifiedBannerView != null) {
            this.unifiedBannerView.destroy();
        }
    }

    @Override
    public void loadAD(final ViewGroup container) {

        // With the activity gone, the method returns before the old view is destroyed, so the
        // previous banner remains.
        if (this.activityRef.get() == null) {
            return;
        }
        // Releases the earlier view before the field is overwritten; on the first load the field
        // is null and nothing happens.
        destroy();
        this.unifiedBannerView = new UnifiedBannerView(
                this.activityRef.get(),
                adsId,
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        if (bannerListener != null) {
                            bannerListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                        }
                    }

                    // onSuccess here means the ad data arrived; the view is already in the
                    // container.
                    @Override
                    public void onADReceive() {
                        if (bannerListener != null) {
                            bannerListener.onSuccess();
                        }
                    }

                    @Override
                    public void onADExposure() {
                        if (bannerListener != null) {
                            bannerListener.onADExposure();
                        }
                    }

                    @Override
                    public void onADClosed() {
                        if (bannerListener != null) {
                            bannerListener.onADClosed();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        if (bannerListener != null) {
                            bannerListener.onADClicked();
                        }
                    }

                    @Override
                    public void onADLeftApplication() {

                    }
                }
        );
        // Any earlier banner is removed and the new view is added before loadAD() runs, so it is
        // already in place when the ad arrives.
        container.removeAllViews();
        // The height is the screen width in pixels divided by 6.4. For example, a 1080 px wide
        // screen gives 168.75, which the cast truncates to 168.
        container.addView(this.unifiedBannerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtil.getScreenWidth() / 6.4)
        ));
        this.unifiedBannerView.loadAD();
    }

    @Override
    public void loadAD(ViewGroup container, Boolean isShowDownloadDialog) {
        // The download-dialog flag is ignored.
        this.loadAD(container);
    }
}
