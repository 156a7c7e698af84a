package ads;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * A reward video as the ad classes drive it: one network's adapter, or the app's RewardVideoAD.
 */
public interface RewardVideoDelegate {

    void setRewardVideoADListener(RewardVideoADListener listener);

    void loadAD();

    void loadAD(Boolean isShowDownloadDialog);

    /**
     * The reward comes from showing the ad, not from loading it.
     */
    void showAD();

    void destroy();
}
