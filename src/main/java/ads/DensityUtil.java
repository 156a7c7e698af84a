package ads;

import android.content.res.Resources;

/**
 * Converts between pixels and dp with the system display metrics.
 */
public class DensityUtil {

    public static float pxToDp(int px) {
        // Uses the system metrics, not an activity's. At density 2.0, 640 px gives 320 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getScreenWidthDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static float getScreenHeightDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
    }
}
