// Stand-in for Google Play Core internals: the asset pack / update service client (no asset packs, no update service).
package app.update;

import android.content.Context;

public class AssetPackManager {
    public AssetPackManager(Context context, FileSizeCalculator fileSizeCalculator) {
    }
}
