package ads;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

import java.lang.ref.WeakReference;

/**
 * Base of RewardVideoAD and of the networks' reward video adapters. The one id and the one
 * listener stand under each name the subclasses read them by.
 */
public abstract class BaseRewardVideoAd implements RewardVideoDelegate {

    public final WeakReference<Activity> activityRef;
    public final String adsenseId;
    /**
     * adsId and posId always equal adsenseId. All three are final.
     */
    protected final String adsId;
    protected final String posId;
    public RewardVideoADListener listener;
    protected RewardVideoADListener rewardVideoListener;

    public BaseRewardVideoAd(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
        this.adsId = adsenseId;
        this.posId = adsenseId;
    }

    @Override
    public void setRewardVideoADListener(RewardVideoADListener listener) {
        // Both fields are set together. Setting only one would leave subclasses that read the
        // other name with null.
        this.listener = listener;
        this.rewardVideoListener = listener;
    }
}
