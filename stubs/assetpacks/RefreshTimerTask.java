// Stand-in for Google Play Core internals: asset-pack refresh timer made from a Context (no asset packs, so it does nothing).
package assetpacks;

import android.content.Context;

public class RefreshTimerTask {
    public RefreshTimerTask(Context context) {
    }
}
