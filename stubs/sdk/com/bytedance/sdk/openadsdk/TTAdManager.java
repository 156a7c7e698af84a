// Stand-in for the 穿山甲 ad SDK, which can't be had here: only what the adapters call.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
