/*
 * Loads and plays a rewarded video ad through the com.kwad SDK and translates its events into the
 * inherited listener's callbacks. loadAD requests ads for the numeric position id and stores the
 * first one in rewardVideoAd. showAD then wires an interaction listener and plays that ad in the
 * activity from activityRef. The reward is signalled by onReward, which the SDK's reward
 * verification triggers. destroy does nothing, so the stored ad stays until the next load replaces
 * it.
 */
package ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手激励视频
 */
public class KsRewardVideoAdapter extends BaseRewardVideoAd {


    /**
     * Null until a load returns at least one ad.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Activity activity, String posId) {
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
        // posId must parse as a long: "42" becomes 42L, while a non-numeric id throws
        // NumberFormatException before the request.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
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
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // Only the first ad of the list is kept; further entries are dropped.
                // A null or empty list is reported as a failure.
                if (list != null && list.size() > 0) {
                    setRewardVideoAd(KsRewardVideoAdapter.this, list.get(0));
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
    public void showAD() {
        // Nothing is shown, and no callback fires, until a load has stored an ad and the activity
        // is still alive.
        if (rewardVideoAd != null && activityRef.get() != null) {
            // Callbacks are attached at show time, so events only reach the listener after showAD.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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

                // Step-wise reward progress is not forwarded; only the final verification below
                // reaches onReward.
                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                // This is the only path that calls onReward, so a reward depends on the SDK's
                // verification and not on the video ending.
                @Override
                public void onRewardVerify() {
                    if (listener != null) {
                        listener.onReward();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                // Only the first error integer becomes the ADError code, with a fixed message.
                @Override
                public void onVideoPlayError(int i, int i1) {
                    if (listener != null) {
                        listener.onFailed(new ADError(i, "视频播放错误"));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    if (listener != null) {
                        listener.onADExposure();
                    }
                }

                // Skipping to the end is reported as onSkippedVideo, and the skip position
                // argument is dropped.
                @Override
                public void onVideoSkipToEnd(long l) {
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }
            });
            // Plays in the activity from activityRef, passing null for the play configuration.
            rewardVideoAd.showRewardVideoAd(activityRef.get(), null);
        }
    }

    /**
     * Static setter used by the anonymous load listener; it stores and returns the given ad.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoAdapter ksRewardVideoAdapter, KsRewardVideoAd rewardVideoAd) {
        ksRewardVideoAdapter.rewardVideoAd = rewardVideoAd;
        return rewardVideoAd;
    }
}
