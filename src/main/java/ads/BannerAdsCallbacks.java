package ads;

import app.util.AppUtils;

/**
 * A screen with a banner ad: it registers to be told when the ads must be refreshed (after a
 * purchase or a change of the ads state), and then refreshes its banner.
 */
public interface BannerAdsCallbacks {

    void refreshBannerAds();

    default void registerForUpdates() {
        AppUtils.getInstance().addListener(this);
    }
}
