// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: load callback holding its ad listener.
package ads;

public class AdLoadCallback {
    public AdEventListener listener;
}
