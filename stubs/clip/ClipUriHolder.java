// Stand-in for InputContentInfoCompat (Api25 impl) in a library branch of MultiTypeCallback (members called only).
package clip;

import android.content.ClipDescription;

import android.net.Uri;

public class ClipUriHolder {
    public ClipUriHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
