/*
 * Loads feed ads through KsAdSDK and shows the first one as a banner in the given container. The
 * callback builds the ad's view from the live activity and replaces the container's contents with
 * it. Click, exposure and dislike events are forwarded to bannerListener, and onSuccess is
 * reported right after the view is added.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手 - banner广告加载器
 */
public class KsBannerAdLoader extends BaseBannerAd {

    public KsBannerAdLoader(Activity activity, String adsId) {
        super(activity, adsId);
    }

    /**
     * Nothing is held between loads, so there is nothing to release.
     */
    @Override
    public void destroy() {
    }

    @Override
    public void loadAD(ViewGroup container) {
        // adsId must parse as a decimal long, or Long.parseLong throws NumberFormatException
        // before any request is made. Three ads are requested, yet only the first is used.
        KsScene scene = new KsScene.Builder(Long.parseLong(adsId)).adNum(3).build();
        // No activity check happens before the request; the live activity is checked only in the
        // callback.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (bannerListener != null) {
                    bannerListener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list is reported as a failure; once the activity is gone, nothing is.
                if (list == null || list.isEmpty()) {
                    if (bannerListener != null) {
                        bannerListener.onFailed(ADError.NO_AD);
                    }
                } else if (activityRef.get() != null) {
                    KsFeedAd ad = list.get(0);
                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (bannerListener != null) {
                                bannerListener.onADClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            if (bannerListener != null) {
                                bannerListener.onADExposure();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            // Disliking removes the banner from the container.
                            container.removeAllViews();
                            if (bannerListener != null) {
                                bannerListener.onADClosed();
                            }
                        }
                    });
                    // The old content is removed only once a new ad is ready, so a failed load
                    // leaves the previous banner showing.
                    container.removeAllViews();
                    container.addView(ad.getFeedView(activityRef.get()));
                    if (bannerListener != null) {
                        bannerListener.onSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void loadAD(ViewGroup container, Boolean isShowDownloadDialog) {
        // The download-dialog flag is ignored.
        this.loadAD(container);
    }
}
