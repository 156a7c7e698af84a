/*
 * Loads one template feed ad through TTAdSdk into memory and displays it, when show() is called,
 * in the container given at construction. loadAD stores the ad and reports onADLoaded without
 * rendering. show() then attaches the interaction listener, calls render() and sets a dislike
 * callback, and the rendered view replaces the container's contents in onRenderSuccess. The
 * nativeExpressAd field links the two steps, so show() must come after a successful load.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 穿山甲 - 模板信息流广告
 */
public class NativeExpressAdLoader extends BaseNativeAd {

    /**
     * Holds only the latest ad; it is null until the first successful load.
     */
    private TTNativeExpressAd nativeExpressAd;

    public NativeExpressAdLoader(Activity activity, String adsId, ViewGroup container) {
        super(activity, adsId, container);
    }

    @Override
    public void destroy() {
        // Earlier ads were destroyed when the next one arrived.
        if (nativeExpressAd != null) {
            this.nativeExpressAd.destroy();
        }
    }

    @Override
    public void loadAD() {
        // Defaults to download type 0.
        this.loadAD(false);
    }

    @Override
    public void loadAD(Boolean isShowDownloadDialog) {

        // Returns silently, with no listener call, when the activity is gone.
        if (this.activityRef.get() == null) {
            return;
        }

        // Only the width is given, taken from the container and converted to dp, with the height
        // passed as 0; a container that has not been laid out yet gives a width of 0. A null
        // isShowDownloadDialog throws NullPointerException on unboxing.
        TTAdSdk.getAdManager()
                .createAdNative(this.activityRef.get())
                .loadNativeExpressAd(
                        new AdSlot.Builder()
                                .setCodeId(this.adsId)
                                .setDownloadType(isShowDownloadDialog ? 1 : 0)
                                .setSupportDeepLink(true)
                                // 要求平台下发的广告数量
                                .setAdCount(1)
                                // 期望模板广告view的size，单位dp
                                .setExpressViewAcceptedSize(DensityUtil.pxToDp(this.container.getWidth()), 0)
                                //预加载
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .build(),
                        new TTAdNative.NativeExpressAdListener() {

                            @Override
                            public void onError(int code, String message) {
                                if (nativeListener != null) {
                                    nativeListener.onFailed(new ADError(code, message));
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                // A null or empty list is reported as a failure, and
                                // nativeExpressAd keeps its earlier value. A new ad replaces the
                                // earlier one, which is destroyed.
                                if (ads != null && ads.size() > 0) {
                                    destroy();
                                    nativeExpressAd = ads.get(0);
                                    // Loading does not render; the listener only learns that an ad
                                    // is ready for show().
                                    if (nativeListener != null) {
                                        nativeListener.onADLoaded();
                                    }
                                } else if (nativeListener != null) {
                                    nativeListener.onFailed(ADError.NO_AD);
                                }
                            }
                        }
                );
    }

    @Override
    public void show() {

        // Does nothing when no ad has loaded or the activity is gone.
        if (this.nativeExpressAd == null || this.activityRef == null || this.activityRef.get() == null) {
            return;
        }

        // Set before render() so the render result reaches onRenderSuccess or onRenderFail. Each
        // call to show() sets the listener and renders again.
        this.nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int i) {
                if (nativeListener != null) {
                    nativeListener.onADClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                if (nativeListener != null) {
                    nativeListener.onADExposure();
                }
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                if (nativeListener != null) {
                    nativeListener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                container.removeAllViews();
                container.addView(view);
            }
        });

        this.nativeExpressAd.render();

        // Registered after render(); choosing a dislike reason clears the container without
        // notifying nativeListener.
        this.nativeExpressAd.setDislikeCallback(this.activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
