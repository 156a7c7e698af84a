/*
 * Turns the server response for one RewardVideoAD load into a working delegate. A response that
 * comes after destroy is ignored. Otherwise the returned source is stored, the provider factory
 * makes a delegate for that source and the current activity, a RewardVideoEventRelay is attached,
 * and loading starts with the caller's flag. The listener gets NO_AD_SOURCE when no delegate is
 * made, and REQUEST_FAILED for a null response, a lost activity or a failed request.
 */
package com.zh.pocket.ads.reward_video;

import ads.RewardVideoProviderFactory;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class RewardVideoLoadCallback implements RequestCallback<AdInfoResponseBean> {

    final RewardVideoAD rewardVideoAd;
    final Boolean isShowDownloadDialog;

    public RewardVideoLoadCallback(RewardVideoAD rewardVideoAd, Boolean isShowDownloadDialog) {
        this.rewardVideoAd = rewardVideoAd;
        this.isShowDownloadDialog = isShowDownloadDialog;
    }

    @Override
    public void onSuccess(AdInfoResponseBean data) {
        // This check runs before anything else, so destroy stops a delegate from being created;
        // onFailure does no such check.
        if (RewardVideoAD.isDestroyed(rewardVideoAd)) {
            return;
        }

        // If activityRef.get() returns null, the ad is treated like a null response and reported
        // as REQUEST_FAILED.
        if (data != null && rewardVideoAd.activityRef.get() != null) {
            RewardVideoAD.setSource(rewardVideoAd, data.getSource());
            RewardVideoAD.setAdDelegate(rewardVideoAd, RewardVideoProviderFactory.getInstance().getProvider().createRewardVideoAd(rewardVideoAd.adsenseId, data.getSource(), rewardVideoAd.activityRef.get()));

            if (RewardVideoAD.getAdDelegate(rewardVideoAd) != null) {
                // The relay is attached before loading starts, so a failure from this load can
                // reach the retry in RewardVideoEventRelay.
                RewardVideoAD.getAdDelegate(rewardVideoAd).setRewardVideoADListener(new RewardVideoEventRelay(this));
                // Unlike the native path, the download-dialog flag is passed to the delegate.
                RewardVideoAD.getAdDelegate(rewardVideoAd).loadAD(isShowDownloadDialog);
            } else {
                if (rewardVideoAd.listener != null) {
                    rewardVideoAd.listener.onFailed(ADError.NO_AD_SOURCE);
                }
            }
        } else {
            if (rewardVideoAd.listener != null) {
                rewardVideoAd.listener.onFailed(ADError.REQUEST_FAILED);
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // The request error itself is dropped and only REQUEST_FAILED is reported. This path
        // bypasses the retry, which runs only when the delegate fails.
        if (rewardVideoAd.listener != null) {
            rewardVideoAd.listener.onFailed(ADError.REQUEST_FAILED);
        }
    }
}
