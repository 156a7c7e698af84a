package ads;

import android.app.Activity;

/**
 * Builds the adapter of the network that the "ad/info" reply names by its source: 1 is 穿山甲,
 * 2 is 广点通, 3 is 快手. A source with no adapter here gives null. The factory is its own provider.
 */
public class FullscreenVideoAdSourceFactory {

    private static final FullscreenVideoAdSourceFactory INSTANCE = new FullscreenVideoAdSourceFactory();

    public static FullscreenVideoAdSourceFactory getInstance() {
        return INSTANCE;
    }

    public FullscreenVideoAdSourceFactory getProvider() {
        return this;
    }

    /**
     * Every source from 1 to 3 has an adapter here. Any other value gives null.
     */
    public FullscreenVideoAdDelegate createAd(String adsenseId, int source, Activity activity) {
        switch (source) {
            case 1:
                return new FullscreenVideoAdLoader(activity, adsenseId);
            case 2:
                return new GdtFullscreenVideoAdapter(activity, adsenseId);
            case 3:
                return new KsFullscreenVideoAdapter(activity, adsenseId);
            default:
                return null;
        }
    }
}
