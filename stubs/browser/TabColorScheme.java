// Stand-in for androidx.browser CustomTabColorSchemeParams.Builder (setToolbarColor, secondaryColor).
package browser;

/**
 * Colours are only stored; TabIntentBuilder.launchUrl never applies them, unlike a real custom
 * tab.
 */
public class TabColorScheme {
    public Integer toolbarColor;
    public int secondaryColor;

    public final TabColorScheme setToolbarColor(int color) {
        toolbarColor = color;
        return this;
    }
}
