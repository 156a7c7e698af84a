/*
 * Passes each event from a RewardVideoDelegate on to the listener of the RewardVideoAD that owns
 * the load callback. The listener is read again at every event, so it can be set or replaced after
 * loading, and a null listener drops the event without any report. Only onADLoaded and onFailed do
 * more than forward. After a retry has happened, onADLoaded also starts playback. The first
 * failure makes onFailed start a new server request instead of reporting it. That request gets its
 * own callback and its own relay, so this relay stops seeing events.
 */
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public class RewardVideoEventRelay implements RewardVideoADListener {

    /**
     * The callback gives access to both the ad and the download-dialog flag that the retry needs.
     */
    final RewardVideoLoadCallback loadCallback;

    public RewardVideoEventRelay(RewardVideoLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onADClicked() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onADClicked();
        }
    }

    @Override
    public void onADClosed() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onADClosed();
        }
    }

    @Override
    public void onADExposure() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onADExposure();
        }
    }

    @Override
    public void onADLoaded() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onADLoaded();
        }

        // Without a retry, playback waits for the caller's showAD. After a retry, showAD runs
        // right after the listener is told, and because the flag is never cleared, this happens on
        // every later load too.
        if (RewardVideoAD.isRetried(loadCallback.rewardVideoAd)) {
            loadCallback.rewardVideoAd.showAD();
        }
    }

    @Override
    public void onADShow() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onADShow();
        }
    }

    @Override
    public void onFailed(ADError error) {
        // The first failure triggers one silent reload with the same download-dialog flag. Only a
        // failure after that reaches the listener. The flag is never reset, so this happens once
        // per ad instance.
        if (!RewardVideoAD.isRetried(loadCallback.rewardVideoAd)) {
            //retry once
            RewardVideoAD.setRetried(loadCallback.rewardVideoAd, true);
            // The reload sends the source that the first response returned, not -1, so it normally
            // asks the server again with the same provider.
            loadCallback.rewardVideoAd.loadAD(loadCallback.isShowDownloadDialog);
        } else {
            // With the flag already set, this failure and every later delegate failure reach the
            // listener unchanged.
            if (loadCallback.rewardVideoAd.listener != null) {
                loadCallback.rewardVideoAd.listener.onFailed(error);
            }
        }
    }

    @Override
    public void onReward() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onReward();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onSkippedVideo();
        }
    }

    @Override
    public void onSuccess() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onSuccess();
        }
    }

    @Override
    public void onVideoCached() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onVideoCached();
        }
    }

    @Override
    public void onVideoComplete() {
        if (loadCallback.rewardVideoAd.listener != null) {
            loadCallback.rewardVideoAd.listener.onVideoComplete();
        }
    }
}
