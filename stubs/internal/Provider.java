// Stand-in for Google Play Core internals: the dependency Provider interface (get).
package internal;

public interface Provider {
    Object get();
}
