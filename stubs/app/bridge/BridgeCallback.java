// Stand-in for ActionBarDrawerToggle.Delegate, implemented by MultiTypeCallback (members called only).
package app.bridge;

public interface BridgeCallback {
}
