/*
 * Loads a vertical reward video ad through TTAdSdk and plays it on request. loadAD requests an ad
 * sized to the screen in dp, stores it in rewardVideoAd and reports onADLoaded. showAD then
 * attaches an interaction listener that forwards show, click, close, completion, error, reward and
 * skip events to rewardVideoListener. After that it starts playback on the live activity.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zh.pocket.error.ADError;

/**
 * 穿山甲 - 激励视频广告
 */
public class RewardVideoAdLoader extends BaseRewardVideoAd {

    /**
     * The last loaded ad; each successful load overwrites it, and destroy() leaves it in place.
     */
    private TTRewardVideoAd rewardVideoAd;

    public RewardVideoAdLoader(Activity activity, String adsId) {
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

        // activityRef must not be null. When it yields no activity, nothing is requested and no
        // listener is called.
        if (this.activityRef.get() != null) {
            // The user ID is the fixed string "pocket" on every request. A null
            // isShowDownloadDialog throws NullPointerException on unboxing.
            TTAdSdk.getAdManager()
                    .createAdNative(this.activityRef.get())
                    .loadRewardVideoAd(
                            new AdSlot.Builder()
                                    .setCodeId(this.adsId)
                                    .setDownloadType(isShowDownloadDialog ? 1 : 0)
                                    //模版广告需要设置期望个性化模版广告的大小
                                    .setExpressViewAcceptedSize(DensityUtil.getScreenWidthDp(), DensityUtil.getScreenHeightDp())
                                    .setUserID("pocket")
                                    .setOrientation(TTAdConstant.VERTICAL)
                                    //预加载
                                    .setAdLoadType(TTAdLoadType.PRELOAD)
                                    .build(),
                            new TTAdNative.RewardVideoAdListener() {

                                @Override
                                public void onError(int code, String message) {
                                    if (rewardVideoListener != null) {
                                        rewardVideoListener.onFailed(new ADError(code, message));
                                    }
                                }

                                @Override
                                public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                                    // No interaction listener is attached here, so playback events
                                    // start flowing only once showAD runs.
                                    RewardVideoAdLoader.this.rewardVideoAd = rewardVideoAd;
                                    if (rewardVideoListener != null) {
                                        rewardVideoListener.onADLoaded();
                                    }
                                }

                                // Both cached overloads report onVideoCached, so if the SDK calls
                                // both, the listener hears it twice.
                                @Override
                                public void onRewardVideoCached() {
                                    if (rewardVideoListener != null) {
                                        rewardVideoListener.onVideoCached();
                                    }
                                }

                                @Override
                                public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                                    if (rewardVideoListener != null) {
                                        rewardVideoListener.onVideoCached();
                                    }
                                }
                            }
                    );
        }
    }

    @Override
    public void showAD() {

        // Does nothing before a successful load or once the activity is gone, and the listener is
        // not told.
        if (this.rewardVideoAd == null || this.activityRef.get() == null) {
            return;
        }

        // Attached right before playback so that onAdShow and every later event reach
        // rewardVideoListener.
        this.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onADShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onADClicked();
                }
            }

            @Override
            public void onAdClose() {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onADClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onFailed(ADError.VIDEO_PLAY_FAILED);
                }
            }

            // None of the verification arguments are checked, so every call reports onReward.
            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (rewardVideoListener != null) {
                    rewardVideoListener.onSkippedVideo();
                }
            }
        });

        // Playback uses the activity the loader was built with.
        this.rewardVideoAd.showRewardVideoAd(this.activityRef.get());
    }
}
