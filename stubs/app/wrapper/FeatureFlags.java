// Stand-in for Firebase Analytics (measurement) internals merged into app classes: a feature flag key.
package app.wrapper;

public final class FeatureFlags {
    public static final FeatureFlags LOG_BACKGROUND_TIMESTAMP = new FeatureFlags();
}
