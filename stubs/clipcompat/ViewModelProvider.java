// Stand-in for InputContentInfoCompat (base impl) in a library branch of MultiTypeCallback (members called only).
package clipcompat;

import android.content.ClipDescription;

import android.net.Uri;

public class ViewModelProvider {
    public ViewModelProvider(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }
}
