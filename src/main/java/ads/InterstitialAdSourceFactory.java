package ads;

import android.app.Activity;

/**
 * Builds the adapter of the network that the "ad/info" reply names by its source: 1 is 穿山甲,
 * 2 is 广点通, 3 is 快手. A source with no adapter here gives null. The factory is its own provider.
 */
public class InterstitialAdSourceFactory {

    private static final InterstitialAdSourceFactory INSTANCE = new InterstitialAdSourceFactory();

    public static InterstitialAdSourceFactory getInstance() {
        return INSTANCE;
    }

    public InterstitialAdSourceFactory getProvider() {
        return this;
    }

    /**
     * There is no case 2, so a reply naming 广点通 gives null here, as an unknown source does.
     */
    public InterstitialAdDelegate createAd(String adsenseId, int source, Activity activity) {
        switch (source) {
            case 1:
                return new TtInterstitialAdapter(activity, adsenseId);
            case 3:
                return new KsInterstitialAdapter(activity, adsenseId);
            default:
                return null;
        }
    }
}
