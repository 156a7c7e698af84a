/*
 * Adapts a unified interstitial ad, loaded in full-screen mode, to the FullscreenVideoAdBase
 * contract and forwards SDK callbacks to the inherited listener. loadAD builds a new
 * UnifiedInterstitialAD for the activity in activityRef, attaches an ad listener and a media
 * listener, and then starts loading. showAD later displays the ad if the SDK still reports it
 * valid. The interstitialAd field is the one piece of state that load, show and destroy share, and
 * each load destroys the previous instance before replacing it.
 */
package ads;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 广点通全屏视频
 */
public class GdtFullscreenVideoAdapter extends FullscreenVideoAdBase {


    /**
     * Created anew on each load; a previous instance is destroyed first.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtFullscreenVideoAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void destroy() {
        // interstitialAd stays null until loadAD gets past its activity check, so the first call
        // from loadAD does nothing.
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
    }

    @Override
    public void loadAD(Boolean isDownload) {
        // The download flag is ignored; both overloads load the same way.
        loadAD();
    }

    @Override
    public void loadAD() {
        // Without a live activity the SDK object cannot be built, so nothing loads and no listener
        // callback fires.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // Releases the previous SDK instance before the field is overwritten, so repeated loads do
        // not leave an older ad behind.
        destroy();
        interstitialAd = new UnifiedInterstitialAD(activityRef.get(), posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            // Render success is reported as onSuccess, separately from onADLoaded, which fires
            // when the ad data is received.
            @Override
            public void onRenderSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onRenderFail() {
                // A render failure carries the fixed RENDER_FAILED error, since this callback
                // provides no SDK code.
                if (listener != null) {
                    listener.onFailed(ADError.RENDER_FAILED);
                }
            }
        });
        // The media listener is attached before loadFullScreenAD, so video events for this load
        // reach the listener.
        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long l) {

            }

            // Video start is reported as onADShow, while exposure arrives separately through
            // onADExposure.
            @Override
            public void onVideoStart() {
                if (listener != null) {
                    listener.onADShow();
                }
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                // Playback errors reach onFailed in the same way as load failures, copying the SDK
                // code and message.
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        });
        // Loading is asynchronous, and the outcome arrives through the callbacks above.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void showAD(Activity act) {
        // If no ad has loaded, or the SDK no longer reports it valid, nothing is shown and no
        // callback fires; the ad uses the activity passed in, not activityRef.
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.showFullScreenAD(act);
        }
    }
}
