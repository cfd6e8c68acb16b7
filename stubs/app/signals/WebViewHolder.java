// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: the signal collector's web view holder (no member is read).
package app.signals;

public class WebViewHolder {
}
