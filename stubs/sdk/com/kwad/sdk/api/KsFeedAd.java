// Stand-in for the 快手 ad SDK, which can't be had here: only what the adapters call.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Its view is a plain view; handing it out reports the ad shown. Nobody clicks or dislikes it.
 */
public class KsFeedAd {

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        listener.onAdShow();
        return new View(context);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
