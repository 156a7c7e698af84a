package ads;

import android.content.Context;

/**
 * Holds the application context for code that has no activity at hand.
 */
public class ContextHolder {

    /**
     * Stays null until setContext is called. Each SplashAdBase sets it when constructed, and the
     * last one set wins.
     */
    private static Context context;

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
