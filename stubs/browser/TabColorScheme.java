// Stand-in for androidx.browser CustomTabColorSchemeParams.Builder (members called only).
package browser;

public class TabColorScheme {
    public void setToolbarColor(int p0) {
    }

    public Object secondaryColor;
}
