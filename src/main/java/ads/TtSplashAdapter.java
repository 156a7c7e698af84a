/*
 * Requests a splash ad through the com.bytedance openadsdk and puts its view into the caller's
 * container, so loading and showing happen in a single show call. The request asks for an image
 * sized to the screen and is marked as a preload. When the ad arrives, an interaction listener is
 * attached and the splash view replaces whatever the container held. Errors, a timeout, a missing
 * ad and a missing view each end in onFailed or onADDismissed, so the caller always gets a way out
 * of the splash except when the activity has gone.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zh.pocket.error.ADError;

/**
 * @Description :穿山甲开屏广告
 */
public class TtSplashAdapter extends SplashAdBase {
    public TtSplashAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void show(ViewGroup container) {
        show(container,false);
    }

    @Override
    public void show(ViewGroup container, Boolean isDownload) {
        // Without a live activity no request is made and no callback fires.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // isDownload true gives download type 1 and false gives 0; the accepted image size is the
        // full screen width and height as ScreenUtils reports them.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId) //广告位id
                .setDownloadType(isDownload ? 1 : 0)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(ContextHolder.getContext()), ScreenUtils.getScreenHeight(ContextHolder.getContext()))
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次广告请求为预加载
                .build();
        // The 4000 passed after the listener is the load time limit in milliseconds; if it runs
        // out, onTimeout reports ADError.TIMEOUT.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onTimeout() {
                if (listener != null) {
                    listener.onFailed(ADError.TIMEOUT);
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad is reported as a failure, so the caller can leave the splash.
                if (ttSplashAd == null) {
                    if (listener != null) {
                        listener.onFailed(ADError.NO_AD);
                    }
                    return;
                }
                // An activity that is gone or finishing makes the ad be dropped without a
                // callback.
                if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                    return;
                }
                // The listener is attached before the view is added, so the first show event is
                // not missed.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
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

                    // Skip and time-over both lead to onADDismissed, so the caller leaves the
                    // splash the same way in either case.
                    @Override
                    public void onAdSkip() {
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }
                });
                View view = ttSplashAd.getSplashView();
                if (view != null && container != null) {
                    // Clears the container first so the splash view is its only child.
                    container.removeAllViews();
                    container.addView(view);
                } else {
                    // With no view or no container the splash is treated as dismissed, so the
                    // caller still moves on.
                    if (listener != null) {
                        listener.onADDismissed();
                    }
                }
            }
        }, 4000);
    }
}
