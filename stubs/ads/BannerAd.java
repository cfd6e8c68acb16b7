// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: a banner ad (never made: banners show nothing).
package ads;

public class BannerAd {
}
