/*
 * Loads a vertical full-screen video ad through TTAdSdk and shows it on demand. loadAD requests an
 * ad sized to the screen in dp. When the ad arrives, the callback stores it in fullScreenVideoAd
 * and attaches an interaction listener that forwards show, click, close, completion and skip
 * events to fullscreenListener; only then does it report onADLoaded. showAD must follow a
 * successful load, because before that the field is null and the call does nothing.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.error.ADError;

/**
 * 穿山甲 - 全屏视频广告加载器
 */
public class FullscreenVideoAdLoader extends FullscreenVideoAdBase {

    /**
     * The last loaded ad; each successful load overwrites it, and destroy() leaves it in place.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullscreenVideoAdLoader(Activity activity, String adsId) {
        super(activity, adsId);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAD() {
        // Defaults to download type 0.
        this.loadAD(false);
    }

    @Override
    public void loadAD(Boolean isShowDownloadDialog) {

        // When the activity is gone the method returns without calling any listener; activityRef
        // itself is dereferenced here, so it must not be null.
        if (this.activityRef.get() == null) {
            return;
        }

        // isShowDownloadDialog is unboxed for the download type, so null throws
        // NullPointerException. The accepted size is the full screen in dp.
        TTAdSdk.getAdManager()
                .createAdNative(this.activityRef.get())
                .loadFullScreenVideoAd(
                        new AdSlot.Builder()
                                .setCodeId(this.adsId)
                                .setDownloadType(isShowDownloadDialog ? 1 : 0)

                                //设置期望个性化模板广告view的size,单位dp
                                .setExpressViewAcceptedSize(DensityUtil.getScreenWidthDp(), DensityUtil.getScreenHeightDp())

                                .setSupportDeepLink(true)

                                //设置广告的展示方向，TTAdConstant.HORIZONTAL：横屏，TTAdConstant.VERTICAL：竖屏;
                                .setOrientation(TTAdConstant.VERTICAL)

                                //预加载
                                .setAdLoadType(TTAdLoadType.PRELOAD)

                                .build(),

                        new TTAdNative.FullScreenVideoAdListener() {

                            @Override
                            public void onError(int code, String message) {
                                if (fullscreenListener != null) {
                                    fullscreenListener.onFailed(new ADError(code, message));
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                                // The ad is stored and its listener wired before onADLoaded fires,
                                // so a caller may call showAD from inside onADLoaded.
                                FullscreenVideoAdLoader.this.fullScreenVideoAd = fullScreenVideoAd;
                                FullscreenVideoAdLoader.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                                    @Override
                                    public void onAdShow() {
                                        if (fullscreenListener != null) {
                                            fullscreenListener.onADShow();
                                        }
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                        if (fullscreenListener != null) {
                                            fullscreenListener.onADClicked();
                                        }
                                    }

                                    @Override
                                    public void onAdClose() {
                                        if (fullscreenListener != null) {
                                            fullscreenListener.onADClosed();
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        if (fullscreenListener != null) {
                                            fullscreenListener.onVideoComplete();
                                        }
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        if (fullscreenListener != null) {
                                            fullscreenListener.onSkippedVideo();
                                        }
                                    }
                                });

                                if (fullscreenListener != null) {
                                    fullscreenListener.onADLoaded();
                                }
                            }

                            // This overload without the ad does nothing; cache readiness is
                            // reported only by the overload that receives the ad.
                            @Override
                            public void onFullScreenVideoCached() {
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                                if (fullscreenListener != null) {
                                    fullscreenListener.onVideoCached();
                                }
                            }
                        }
                );
    }

    @Override
    public void showAD(Activity activity) {
        if (this.fullScreenVideoAd != null) {
            // The ad is shown on the activity passed in, which may differ from the one the loader
            // was built with.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }
}
