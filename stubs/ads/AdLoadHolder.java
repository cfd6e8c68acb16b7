// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: holder of a load callback.
package ads;

public class AdLoadHolder {
    public AdLoadCallback callback;
}
