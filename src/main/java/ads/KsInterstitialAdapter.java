/*
 * Loads and shows an interstitial ad through the com.kwad SDK and forwards its events to the
 * inherited listener. load requests ads for the numeric position id and keeps the first one
 * through the static setter. showAD attaches an interaction listener and displays that ad in the
 * activity held by activityRef. close and destroy do nothing, so the stored ad stays in place
 * until a later load replaces it.
 */
package ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手插屏广告
 */
public class KsInterstitialAdapter extends InterstitialAdBase {

    /**
     * Null until a load returns at least one ad.
     */
    private KsInterstitialAd interstitialAd;

    public KsInterstitialAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {
    }

    @Override
    public void load(Boolean isDownload) {
        load();
    }

    @Override
    public void load() {
        // posId is parsed as a long: "5678" becomes 5678L, while a non-numeric id throws
        // NumberFormatException and no request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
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
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // onADLoaded fires only when at least one ad came back; an empty result is reported
                // as a failure.
                if (list != null && list.size() > 0) {
                    setInterstitialAd(KsInterstitialAdapter.this,list.get(0));
                    if(listener != null){
                        listener.onADLoaded();
                    }
                } else if (listener != null) {
                    listener.onFailed(ADError.NO_AD);
                }
            }

        });
    }

    @Override
    public void showAD() {
        // Without a loaded ad or a live activity the call returns silently, with no listener
        // callback.
        if (interstitialAd == null || activityRef == null || activityRef.get() == null) {
            return;
        }
        // Default play configuration from an empty builder.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if(listener != null){
                    listener.onADClicked();
                }
            }

            @Override
            public void onAdShow() {
                if(listener != null){
                    listener.onADExposure();
                }
            }

            // onAdClosed and onPageDismiss both map to onADClosed.
            @Override
            public void onAdClosed() {
                if(listener != null){
                    listener.onADClosed();
                }
            }

            @Override
            public void onPageDismiss() {
                if(listener != null){
                    listener.onADClosed();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                // Only the first error integer is kept as the code; the message is fixed.
                if(listener != null){
                    listener.onFailed(new ADError(i,"广告视频播放出错"));
                }
            }

            // Video start, end and skip are not forwarded.
            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onSkippedAd() {

            }
        });
        // Displays in the activity from activityRef, whereas the full-screen adapters take the
        // activity as an argument.
        interstitialAd.showInterstitialAd(activityRef.get(), config);
    }

    /**
     * Static setter used by the anonymous load listener; it stores and returns the given ad.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd interstitialAd) {
        ksInterstitialAdapter.interstitialAd = interstitialAd;
        return interstitialAd;
    }
}
