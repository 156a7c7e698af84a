/*
 * Loads one template feed ad view through NativeExpressAD and puts it, when show() is called, in
 * the container given at construction. loadAD builds a NativeExpressAD with a full-width,
 * wrap-content size and muted video autoplay. Its listener keeps the first returned view in
 * nativeExpressADView and forwards exposure, click, close and failures to nativeListener. show()
 * renders that stored view and swaps it into the container, so it must follow a successful load.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * youlianghui
 * 广点通 - 模板信息流广告
 */
public class QqNativeExpressAdLoader extends BaseNativeAd {

    /**
     * The latest loaded view; it becomes null when a load returns no views.
     */
    private NativeExpressADView nativeExpressADView;

    public QqNativeExpressAdLoader(Activity activity, String adsId, ViewGroup container) {
        super(activity, adsId, container);
    }

    @Override
    public void destroy() {
        if (this.nativeExpressADView != null) {
            this.nativeExpressADView.destroy();
        }
    }

    @Override
    public void loadAD() {
        // Without a live activity nothing is requested and no listener is called.
        if (this.activityRef != null && this.activityRef.get() != null) {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(
                    this.activityRef.get(),
                    new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    this.adsId,
                    new NativeExpressAD.NativeExpressADListener() {

                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // The old view is destroyed and cleared before the list is checked, so
                            // a null or empty result leaves no view and a later show() does
                            // nothing.
                            if (nativeExpressADView != null) {
                                nativeExpressADView.destroy();
                                nativeExpressADView = null;
                            }
                            // An empty or null list is reported as a failure.
                            if (list != null && list.size() > 0) {
                                nativeExpressADView = list.get(0);
                                if (nativeListener != null) {
                                    nativeListener.onADLoaded();
                                }
                            } else if (nativeListener != null) {
                                nativeListener.onFailed(ADError.NO_AD);
                            }
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            // Render failure reports ADError.RENDER_FAILED, since this callback
                            // receives no error code or message.
                            if (nativeListener != null) {
                                nativeListener.onFailed(ADError.RENDER_FAILED);
                            }
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onADExposure(NativeExpressADView nativeExpressADView) {
                            if (nativeListener != null) {
                                nativeListener.onADExposure();
                            }
                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {
                            if (nativeListener != null) {
                                nativeListener.onADClicked();
                            }
                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                            if (nativeListener != null) {
                                nativeListener.onADClosed();
                            }
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            if (nativeListener != null) {
                                nativeListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                            }
                        }

                    });

            // Autoplay policy 0 and muted autoplay apply to video creatives in this ad.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());

            // Requests exactly one ad.
            nativeExpressAD.loadAD(1);
        }
    }

    @Override
    public void loadAD(Boolean isShowDownloadDialog) {
        // The download-dialog flag is ignored.
        this.loadAD();
    }

    @Override
    public void show() {

        if (this.nativeExpressADView == null || this.container == null) {
            return;
        }

        // render() is called just before the view is added to the container, and show() does not
        // wait for render success, which is not handled.
        this.nativeExpressADView.render();
        this.container.removeAllViews();
        this.container.addView(this.nativeExpressADView);
    }
}
