package ads;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * Base of the networks' banner loaders: the activity, and the one id and the one listener under
 * the names the loaders read them by as well.
 */
public abstract class BaseBannerAd extends BannerAdBase {

    /**
     * Always equal to adsenseId. Both fields are final.
     */
    protected final String adsId;
    protected BannerADListener bannerListener;

    public BaseBannerAd(Activity activity, String adsId) {
        super(activity, adsId);
        this.adsId = adsId;
    }

    @Override
    public void setBannerADListener(BannerADListener listener) {
        super.setBannerADListener(listener);
        this.bannerListener = listener;
    }
}
