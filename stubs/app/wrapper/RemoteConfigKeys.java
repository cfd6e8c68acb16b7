// Stand-in for Firebase Analytics (measurement) internals merged into app classes: remote config keys with their defaults (SESSION_TIMEOUT = 30 minutes in ms).
package app.wrapper;

public final class RemoteConfigKeys {
    public static final RemoteConfigKeys SESSION_TIMEOUT = new RemoteConfigKeys(1800000L);

    public final long defaultValue;

    private RemoteConfigKeys(long defaultValue) {
        this.defaultValue = defaultValue;
    }
}
