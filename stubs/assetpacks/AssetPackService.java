// Stand-in for Google Play Core internals: asset pack service client (no asset packs, so it never binds a service).
package assetpacks;

import android.content.Context;

public class AssetPackService {
    public AssetPackService(Context context, ExtractorConfig config, AssetExtractor extractor) {
    }
}
