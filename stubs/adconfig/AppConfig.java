// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: SDK singleton (instance.adHelper).
package adconfig;

import ads.AdHelper;

public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public final AdHelper adHelper = new AdHelper();
}
