// Stand-in for androidx.core WindowInsetsCompat as the library branch of MultiTypeCallback uses it (members called only).
package viewcompat;

public class WindowInsetsCompat {
    public int getSystemWindowInsetTop() {
        return 0;
    }

    public InsetsImpl impl;
}
