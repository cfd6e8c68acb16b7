// Stand-in for androidx.browser CustomTabColorSchemeParams.Builder (a = setToolbarColor, b = secondary toolbar colour).
package n;

public class a_2 {
    public Integer toolbarColor;
    public int b;

    public final a_2 a(int color) {
        toolbarColor = color;
        return this;
    }
}
