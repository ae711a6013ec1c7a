package cj.mobile.ad;

/** The "sup" ad being shown: set on load by AdSuccessHandler, read by WebActivity. */
public class AdContextHolder {
    /**
     * Holds one ad at a time; each new load replaces the one before it.
     */
    public static AdSource adContext;
}
