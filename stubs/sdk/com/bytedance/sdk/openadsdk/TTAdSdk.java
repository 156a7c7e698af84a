// Stand-in for the 穿山甲 ad SDK, which can't be had here: only what the adapters call.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    /**
     * Set only by tests: while true, every load answers with an error.
     */
    public static boolean failLoads = false;

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
