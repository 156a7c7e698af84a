// Stand-in for the 快手 ad SDK, which can't be had here: only what the adapters call.
package com.kwad.sdk.api;

public class KsFeedAd {
}
