package ads;

import android.app.Activity;

/**
 * Builds the adapter of the network that the "ad/info" reply names by its source: 1 is 穿山甲,
 * 2 is 广点通, 3 is 快手. A source with no adapter here gives null. The factory is its own provider.
 */
public class BannerAdSourceFactory {

    private static final BannerAdSourceFactory INSTANCE = new BannerAdSourceFactory();

    public static BannerAdSourceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance, because the factory and its provider are one object.
     */
    public BannerAdSourceFactory getProvider() {
        return this;
    }

    public BannerAdDelegate createAd(String adsenseId, int source, Activity activity) {
        // source comes from the server's reply. An unknown value gives null, which the app's
        // listener receives as NO_AD_SOURCE.
        switch (source) {
            case 1:
                return new BannerAdLoader(activity, adsenseId);
            case 2:
                return new QqBannerAdLoader(activity, adsenseId);
            case 3:
                return new KsBannerAdLoader(activity, adsenseId);
            default:
                return null;
        }
    }
}
