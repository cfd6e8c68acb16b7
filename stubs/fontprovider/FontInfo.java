// Stand-in for FontsContractCompat.FontInfo (library branch of MultiTypeCallback) (members called only).
package fontprovider;

import android.net.Uri;

public class FontInfo {
    public Uri uri;
}
