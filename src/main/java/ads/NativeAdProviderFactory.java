package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Builds the adapter of the network that the "ad/info" reply names by its source: 1 is 穿山甲,
 * 2 is 广点通, 3 is 快手. A source with no adapter here gives null. The factory is its own provider.
 */
public class NativeAdProviderFactory {

    private static final NativeAdProviderFactory INSTANCE = new NativeAdProviderFactory();

    public static NativeAdProviderFactory getInstance() {
        return INSTANCE;
    }

    public NativeAdProviderFactory getProvider() {
        return this;
    }

    /**
     * There is no case 3, so a reply naming 快手 gives null here, as an unknown source does.
     */
    public NativeAdDelegate createNativeAd(String adsenseId, int source, Activity activity, ViewGroup container) {
        switch (source) {
            case 1:
                return new NativeExpressAdLoader(activity, adsenseId, container);
            case 2:
                return new QqNativeExpressAdLoader(activity, adsenseId, container);
            default:
                return null;
        }
    }
}
