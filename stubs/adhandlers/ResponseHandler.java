// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: ad response handler (zzc = handle; no responses without ads).
package adhandlers;

public class ResponseHandler {
    public void zzc() {
    }
}
