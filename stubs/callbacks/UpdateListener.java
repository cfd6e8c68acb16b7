// Stand-in for Google Play Core internals: listener of an install request (no member is called).
package callbacks;

public interface UpdateListener {
}
