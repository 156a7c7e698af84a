package ads;

import android.content.res.Resources;

/**
 * Reads the system metrics, whereas ScreenUtils reads a given context's metrics.
 */
public class ScreenUtil {

    /**
     * Screen width in pixels, from the system display metrics.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
