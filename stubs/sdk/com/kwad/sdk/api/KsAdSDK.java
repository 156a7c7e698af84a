// Stand-in for the 快手 ad SDK, which can't be had here: only what the adapters call.
package com.kwad.sdk.api;

public class KsAdSDK {

    /**
     * Set only by tests: while true, every load answers with no ad.
     */
    public static boolean noFill = false;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
