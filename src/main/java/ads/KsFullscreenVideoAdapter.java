/*
 * Loads and shows a full-screen video ad through the com.kwad SDK and relays its events to the
 * inherited listener. loadAD requests ads for the numeric position id and stores the first one in
 * fullScreenVideoAd through the static setter. showAD then attaches an interaction listener and
 * plays the stored ad in the given activity. showAD does nothing until a load has succeeded, and
 * each successful load replaces the stored ad. destroy does nothing.
 */
package ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手全屏视频广告
 */
public class KsFullscreenVideoAdapter extends FullscreenVideoAdBase {


    /**
     * Set only from the load callback, so it stays null until the first ad arrives.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullscreenVideoAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAD(Boolean isDownload) {
        loadAD();
    }

    @Override
    public void loadAD() {
        // posId must be a decimal number: "1234" becomes 1234L, while a non-numeric id makes
        // Long.parseLong throw NumberFormatException before any request is sent.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // Only the first ad is kept.
                // A null or empty list is reported as a failure.
                if (list != null && list.size() > 0) {
                    setFullScreenVideoAd(KsFullscreenVideoAdapter.this, list.get(0));
                    if (listener != null) {
                        listener.onADLoaded();
                    }
                } else if (listener != null) {
                    listener.onFailed(ADError.NO_AD);
                }
            }

            // The request-result count is not used; the outcome comes from onFullScreenVideoAdLoad
            // or onError.
            @Override
            public void onRequestResult(int i) {

            }
        });
    }


    @Override
    public void showAD(Activity act) {
        // With no stored ad, or one the SDK reports as not enabled, nothing is shown and no
        // callback fires.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            // Interaction callbacks are attached at show time rather than at load time, so they
            // only flow once showAD has been called.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // Only the first error integer becomes the ADError code; the second is dropped
                    // and the message is fixed.
                    if (listener != null) {
                        listener.onFailed(new ADError(i, "视频播放错误"));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // Playback start is reported as exposure.
                    if (listener != null) {
                        listener.onADExposure();
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(act, null);
        }

    }

    /**
     * Static setter called from the anonymous load listener; it stores the ad on the given adapter
     * and returns it unchanged.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullscreenVideoAdapter ksFullscreenVideoAdapter, KsFullScreenVideoAd fullScreenVideoAd) {
        ksFullscreenVideoAdapter.fullScreenVideoAd = fullScreenVideoAd;
        return fullScreenVideoAd;
    }
}
