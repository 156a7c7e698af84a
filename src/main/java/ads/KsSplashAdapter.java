/*
 * Requests a splash ad through the com.kwad SDK and places its view into a caller's container, so
 * loading and showing happen in a single show call. When the ad arrives, it is checked for being
 * enabled, its view is built with an interaction listener, and that view is added to the
 * container. SDK events become onFailed, onADExposure, onADClicked or onADDismissed on the
 * inherited listener. No ad is kept in a field, so there is nothing to release afterwards.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zh.pocket.error.ADError;

/**
 * 快手开屏广告
 */
public class KsSplashAdapter extends SplashAdBase {
    public KsSplashAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void show(ViewGroup container, Boolean isDownload) {
        show(container);
    }

    @Override
    public void show(ViewGroup container) {
        // Without a live activity no request is made and no callback fires.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // posId must parse as a long; "9001" becomes 9001L, and a non-numeric id throws
        // NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            // The request-result count is not used.
            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // A null or disabled ad is reported as a failure, so the caller can leave the splash.
                if (ad == null || !ad.isAdEnable()) {
                    if (listener != null) {
                        listener.onFailed(ADError.NO_AD);
                    }
                    return;
                }
                // The activity is checked again because it may have gone away while the request
                // was in flight; in that case the ad is dropped without a callback.
                if (activityRef == null || activityRef.get() == null) {
                    return;
                }
                // getView builds the splash view and binds the interaction listener to it.
                View view = ad.getView(activityRef.get(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }

                    // Errors during display reach onFailed in the same way as load errors.
                    @Override
                    public void onAdShowError(int code, String message) {
                        if (listener != null) {
                            listener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        if (listener != null) {
                            listener.onADExposure();
                        }
                    }

                    // Both the normal end and a skip lead to onADDismissed, so the caller leaves
                    // the splash the same way in either case.
                    @Override
                    public void onAdShowEnd() {
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }

                    // Download-tip dialog events are not forwarded.
                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                    }

                    @Override
                    public void onSkippedAd() {
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }
                });
                // With no container or no view the ad is not displayed, and no callback fires.
                if (container != null && view != null) {
                    container.addView(view);
                }
            }
        });
    }

}
