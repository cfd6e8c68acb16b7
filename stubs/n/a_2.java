// Stand-in for androidx.browser CustomTabColorSchemeParams.Builder (members called only).
package n;

public class a_2 {
    public void a(int p0) {
    }

    public Object b;
}
