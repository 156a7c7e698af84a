/*
 * Loads a rewarded video in two steps: an "ad/info" request to the server, then a provider-made
 * RewardVideoDelegate that loads and plays the video. loadAD sends the adsense id and the current
 * source, and gives a RewardVideoLoadCallback the download-dialog flag. That callback records the
 * returned source and delegate through the static accessors and attaches a RewardVideoEventRelay.
 * The relay forwards events and reloads once after the first failure. The destroyed flag makes a
 * response that comes back after destroy be ignored.
 */
package com.zh.pocket.ads.reward_video;

import ads.BaseRewardVideoAd;
import ads.RewardVideoDelegate;
import ads.AdRequestClient;

import android.app.Activity;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class RewardVideoAD extends BaseRewardVideoAd {

    /**
     * Sent as -1 on the first request; once a response arrives, later requests, including the
     * retry, send the source it returned.
     */
    private int source = -1;

    private RewardVideoDelegate adDelegate;

    /**
     * Once true it stays true, so any later load that succeeds is shown automatically by the
     * relay.
     */
    private boolean retried = false;
    private boolean destroyed = false;

    public RewardVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    /**
     * These static accessors are how the callback and relay classes read and write this private
     * state; setters return the value passed in.
     */
    public static int setSource(RewardVideoAD rewardVideoAd, int source) {
        rewardVideoAd.source = source;
        return source;
    }

    public static RewardVideoDelegate setAdDelegate(RewardVideoAD rewardVideoAd, RewardVideoDelegate adDelegate) {
        rewardVideoAd.adDelegate = adDelegate;
        return adDelegate;
    }

    public static boolean isDestroyed(RewardVideoAD rewardVideoAd) {
        return rewardVideoAd.destroyed;
    }

    public static boolean setRetried(RewardVideoAD rewardVideoAd, boolean retried) {
        rewardVideoAd.retried = retried;
        return retried;
    }

    public static RewardVideoDelegate getAdDelegate(RewardVideoAD rewardVideoAd) {
        return rewardVideoAd.adDelegate;
    }

    public static boolean isRetried(RewardVideoAD rewardVideoAd) {
        return rewardVideoAd.retried;
    }

    @Override
    public void destroy() {
        // Marked first, so a pending response is ignored in onSuccess and does not build a fresh
        // delegate after the current one is destroyed.
        this.destroyed = true;

        if (adDelegate != null) {
            adDelegate.destroy();
        }
    }

    @Override
    public void loadAD() {
        // A plain load asks for no download dialog.
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean isShowDownloadDialog) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(adsenseId);
        requestBean.setSource(this.source);

        // The download-dialog flag travels in the callback, so the retry path can repeat the
        // caller's choice.
        AdRequestClient.getInstance().request("ad/info", requestBean, new RewardVideoLoadCallback(this, isShowDownloadDialog));
    }

    @Override
    public void showAD() {
        // Has no effect until a response has produced a delegate, and tells no one that nothing
        // was shown.
        if (adDelegate != null) {
            adDelegate.showAD();
        }
    }
}
