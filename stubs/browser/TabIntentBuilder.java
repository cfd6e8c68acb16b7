// Stand-in for androidx.browser CustomTabsIntent.Builder (members called only).
package browser;

public class TabIntentBuilder {
    public TabColorScheme colorScheme;

    public void prepare() {
    }

    public Object build() {
        return null;
    }
}
