// Stand-in for Google Play Core internals: DoubleCheck lazy. of(provider) wraps a Provider; get() makes the value once.
package internal;

public final class DelegateLazy implements Lazy {
    private final Provider provider;
    private Object value;
    private boolean made;

    private DelegateLazy(Provider provider) {
        this.provider = provider;
    }

    public static Lazy of(Provider provider) {
        return new DelegateLazy(provider);
    }

    public synchronized Object get() {
        if (!made) {
            value = provider.get();
            made = true;
        }
        return value;
    }
}
