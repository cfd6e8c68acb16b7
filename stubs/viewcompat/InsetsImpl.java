// Stand-in for WindowInsetsCompat.Impl (library branch of MultiTypeCallback) (members called only).
package viewcompat;

public class InsetsImpl {
    public boolean hasInsets() {
        return false;
    }
}
