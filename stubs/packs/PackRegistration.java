// Stand-in for Google Play Core internals: installed-pack registration (its pack store and injected loader / executor).
package packs;

public class PackRegistration {
    public Object loaderProvider;
    public Object executorProvider;
    public PackManager packManager;
}
