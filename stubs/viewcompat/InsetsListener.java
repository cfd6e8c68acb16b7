// Stand-in for androidx.core OnApplyWindowInsetsListener, implemented by MultiTypeCallback (members called only).
package viewcompat;

public interface InsetsListener {
}
