// Stand-in for Firebase Analytics (measurement) internals merged into app classes: session flag keys.
package app.wrapper;

public final class AnalyticsFlags {
    public static final AnalyticsFlags SESSION_START_FLAG = new AnalyticsFlags();
    public static final AnalyticsFlags BACKGROUND_SESSION_FLAG = new AnalyticsFlags();
    public static final AnalyticsFlags SESSION_REFERRER_FLAG = new AnalyticsFlags();
}
