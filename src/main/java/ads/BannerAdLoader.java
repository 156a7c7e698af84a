/*
 * Loads template banner ads through TTAdSdk and renders the first one into a container supplied by
 * the caller. loadAD builds an AdSlot sized to the container. The load callback replaces the ad
 * list held before, wires click, exposure and render events to bannerListener, installs dislike
 * handling and then calls render(). The rendered view reaches the container only through
 * onRenderSuccess, so loading, rendering and display are all asynchronous. The ads field is shared
 * between that callback and destroy(), which releases every ad in the current list.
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
 * 穿山甲 - banner广告
 */
public class BannerAdLoader extends BaseBannerAd {

    /**
     * Holds every ad from the latest non-empty load, not just the one displayed, so destroy() can
     * release all of them; it is null until the first successful load.
     */
    private List<TTNativeExpressAd> ads;

    public BannerAdLoader(Activity activity, String adsId) {
        super(activity, adsId);
    }

    @Override
    public void destroy() {
        // Each ad is destroyed but the list is not cleared, so the field still refers to the
        // destroyed ads until the next successful load replaces it.
        if (this.ads != null && !this.ads.isEmpty()) {
            for (TTNativeExpressAd ad : this.ads) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
    }

    @Override
    public void loadAD(final ViewGroup container) {
        // Passes false, which becomes download type 0 in the slot.
        this.loadAD(container, false);
    }

    @Override
    public void loadAD(final ViewGroup container, Boolean isShowDownloadDialog) {
        // When there is no live activity the call returns silently and no listener hears anything.
        if (this.activityRef != null && this.activityRef.get() != null) {
            // Up to three ads are requested, though the callback renders only the first. The
            // accepted size is the container's current width and height converted from pixels to
            // dp, so a container that has not been laid out yet gives 0 for both.
            // isShowDownloadDialog is unboxed for the download type, so passing null throws
            // NullPointerException.
            TTAdSdk.getAdManager()
                    .createAdNative(this.activityRef.get())
                    .loadBannerExpressAd(
                            new AdSlot.Builder()
                                    .setCodeId(this.adsId)
                                    .setDownloadType(isShowDownloadDialog ? 1 : 0)
                                    .setSupportDeepLink(true)
                                    .setAdCount(3)
                                    .setExpressViewAcceptedSize(DensityUtil.pxToDp(container.getWidth()), DensityUtil.pxToDp(container.getHeight()))
                                    //预加载
                                    .setAdLoadType(TTAdLoadType.PRELOAD)
                                    .build(),
                            new TTAdNative.NativeExpressAdListener() {

                                // Load failures from the SDK are forwarded with their code and
                                // message unchanged.
                                @Override
                                public void onError(int code, String message) {
                                    if (bannerListener != null) {
                                        bannerListener.onFailed(new ADError(code, message));
                                    }
                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                    // A null or empty list is reported as a failure, and any
                                    // earlier list stays in this.ads; a new list replaces the
                                    // earlier one, which is destroyed.
                                    if (ads != null && ads.size() > 0) {
                                        destroy();
                                        BannerAdLoader.this.ads = ads;
                                        // Only the first ad is shown. A null first entry leaves
                                        // the new list stored, with nothing rendered or reported.
                                        TTNativeExpressAd ad = ads.get(0);
                                        if (ad != null) {

                                            if (activityRef != null && activityRef.get() != null) {
                                                // This dislike callback handles nothing; the one
                                                // registered further down clears the container when
                                                // a reason is selected.
                                                ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {

                                                    @Override
                                                    public void onShow() {
                                                    }

                                                    @Override
                                                    public void onSelected(int i, String s, boolean b) {
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                            }

                                            // Set before render() so that render success or
                                            // failure reaches these handlers.
                                            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                                                @Override
                                                public void onAdClicked(View view, int i) {
                                                    if (bannerListener != null) {
                                                        bannerListener.onADClicked();
                                                    }
                                                }

                                                @Override
                                                public void onAdShow(View view, int i) {
                                                    if (bannerListener != null) {
                                                        bannerListener.onADExposure();
                                                    }
                                                }

                                                @Override
                                                public void onRenderFail(View view, String message, int code) {
                                                    // A render failure goes to onFailed just as a load
                                                    // failure does, so the listener cannot tell them
                                                    // apart by which method is called.
                                                    if (bannerListener != null) {
                                                        bannerListener.onFailed(new ADError(code, message));
                                                    }
                                                }

                                                @Override
                                                public void onRenderSuccess(View view, float width, float height) {
                                                    // Clearing first keeps at most one banner view in
                                                    // the container even when several loads finish; a
                                                    // null view leaves the container empty.
                                                    container.removeAllViews();
                                                    if (view != null) {
                                                        container.addView(view);
                                                    }
                                                }
                                            });

                                            //点击删除广告
                                            if (activityRef != null && activityRef.get() != null) {
                                                ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {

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

                                            // Starts asynchronous rendering; the view arrives in
                                            // onRenderSuccess, which is what puts it on screen.
                                            ad.render();
                                        }
                                    } else if (bannerListener != null) {
                                        // ADError.NO_AD covers both a null list and an empty one.
                                        bannerListener.onFailed(ADError.NO_AD);
                                    }
                                }
                            }
                    );
        }
    }
}
