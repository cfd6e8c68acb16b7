// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: banner provider (zza = the banner).
package banner;

import ads.BannerAd;

public interface BannerProvider {
    BannerAd zza();
}
