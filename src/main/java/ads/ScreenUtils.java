package ads;

import android.content.Context;

/**
 * Reads the given context's resources, so the result follows that context's configuration.
 */
public class ScreenUtils {

    /**
     * Screen size in pixels, from the display metrics of the given context.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
