// Stand-in for Google AdMob: AdMobAdapter (only its class name is used, as the key of its network extras).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
