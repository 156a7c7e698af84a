package com.zh.pocket.error;

/**
 * An error reported to the app's listeners: a network's own code and message, or one of the
 * library's constants below.
 */
public class ADError {

    /**
     * Library codes are negative, from -1 to -6. A network's own error carries that network's
     * code.
     */
    public static final ADError REQUEST_FAILED = new ADError(-1, "ad info request failed");
    public static final ADError NO_AD_SOURCE = new ADError(-2, "no ad source");
    public static final ADError RENDER_FAILED = new ADError(-3, "render failed");
    public static final ADError VIDEO_PLAY_FAILED = new ADError(-4, "video play failed");
    public static final ADError TIMEOUT = new ADError(-5, "timeout");
    public static final ADError NO_AD = new ADError(-6, "no ad");

    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ADError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
