/*
 * Loads and shows an express interstitial ad through the com.bytedance openadsdk and forwards its
 * events to the inherited listener. load builds an AdSlot for one preloaded ad, then stores the
 * first ad that arrives and destroys the previous one. showAD only starts rendering; the ad is
 * displayed from the onRenderSuccess callback, which reads the stored ad again through the static
 * getter. expressAd is the state shared by load, show and destroy.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * @Description :穿山甲插屏广告
 */
public class TtInterstitialAdapter extends InterstitialAdBase {

    /**
     * Replaced on every successful load; null until the first one.
     */
    private TTNativeExpressAd expressAd;

    public TtInterstitialAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void load(Boolean isDownload) {
        // Returns without a request when the activity is gone, so no callback fires.
        if (activityRef.get() == null) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // isDownload true gives download type 1 and false gives 0; the slot asks for one ad and
        // marks the request as a preload.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setDownloadType(isDownload ? 1 : 0)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 0)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String errMessage) {
                if (listener != null) {
                    listener.onFailed(new ADError(errCode, errMessage));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is kept, and the earlier one is destroyed. A null or empty list
                // is reported as a failure.
                if (ads != null && ads.size() > 0) {
                    // destroy runs before setExpressAd, so it releases the previous ad and not the
                    // new one.
                    destroy();
                    setExpressAd(TtInterstitialAdapter.this,ads.get(0));
                    if (listener != null) {
                        listener.onADLoaded();
                    }
                } else if (listener != null) {
                    listener.onFailed(ADError.NO_AD);
                }
            }
        });
    }

    @Override
    public void load() {
        load(false);
    }

    @Override
    public void showAD() {
        // Without a loaded ad or a live activity the call returns silently.
        if (expressAd == null || activityRef.get() == null) {
            return;
        }
        // The listener is set before render so the render result reaches it.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onAdClicked(View view, int i) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            // A render failure is reported as RENDER_FAILED, and the SDK's own message and code
            // are dropped.
            @Override
            public void onRenderFail(View view, String message, int code) {
                if (listener != null) {
                    listener.onFailed(ADError.RENDER_FAILED);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad appears only after rendering succeeds, and it is shown in the activity
                // from activityRef.
                getExpressAd(TtInterstitialAdapter.this).showInteractionExpressAd(activityRef.get());
            }
        });
        expressAd.render();
    }

    /**
     * Static getter used inside the render callback to reach the adapter's current ad.
     */
    public static TTNativeExpressAd getExpressAd(TtInterstitialAdapter ttInterstitialAdapter) {
        return ttInterstitialAdapter.expressAd;
    }

    /**
     * Static setter used by the load callback; it stores and returns the given ad.
     */
    public static TTNativeExpressAd setExpressAd(TtInterstitialAdapter ttInterstitialAdapter, TTNativeExpressAd expressAd) {
        ttInterstitialAdapter.expressAd = expressAd;
        return expressAd;
    }
}
