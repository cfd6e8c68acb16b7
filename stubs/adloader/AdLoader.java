// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: banner ad loader. Banners show nothing: loadAd's request hands back no banner (zzc() is null).
package adloader;

import ads.BannerAd;

public class AdLoader {
    public String adUnitId;

    public Request loadAd(String adUnitId, Object adRequest, String format, Object adSize, Object listener) {
        return new Request();
    }

    // A pending ad request (zzc = its banner).
    public static class Request {
        public BannerAd zzc() {
            return null;
        }
    }
}
