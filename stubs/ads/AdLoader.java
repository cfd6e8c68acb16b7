// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: debug-menu action (proceed; nothing to do without ads).
package ads;

public class AdLoader {
    public void proceed() {
    }
}
