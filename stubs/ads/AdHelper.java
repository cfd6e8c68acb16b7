// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: opens a URI in a browser (openUri).
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdHelper {
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
