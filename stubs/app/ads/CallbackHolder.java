// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: debug-signal URL holder (ad data, request params, context, web view, base URL).
package app.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzaqx;

import java.util.HashMap;
import java.util.concurrent.Future;

public class CallbackHolder {
    public zzaqx adData;
    public Future adDataFuture;
    public final Params params = new Params();
    public Context context;
    public WebView webView;

    public String getBaseUrl() {
        return "";
    }

    // The request parameters put into the URL.
    public static class Params {
        public Object query;
        public Object publisherId;
        public Object appVersion;
        public Object extras = new HashMap();
    }
}
