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

    @Override
    public void destroy() {
    }

    @Override
    public void loadAD(ViewGroup container) {
        // adsId must be a decimal number. Otherwise Long.parseLong throws NumberFormatException
        // before any listener call. Three ads are requested.
        KsScene scene = new KsScene.Builder(Long.parseLong(adsId)).adNum(3).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (bannerListener != null) {
                    bannerListener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {

            }
        });
    }

    @Override
    public void loadAD(ViewGroup container, Boolean isShowDownloadDialog) {
        this.loadAD(container);
    }
}
