// Stand-in for Google Play Core internals: Lazy (a value made on first use).
package internal;

public interface Lazy {
}
