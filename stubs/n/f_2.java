// Stand-in for androidx.browser CustomTabsIntent.Builder (members called only).
package n;

public class f_2 {
    public n.a_2 b;

    public void b() {
    }

    public Object a() {
        return null;
    }
}
