// Stand-in for Google Play Core internals: asset extractor (no asset packs, so it extracts nothing).
package assetpacks;

import config.ConfigProvider;

public class AssetExtractor {
    public AssetExtractor(ExtractorHost host, ExtractorFactory factory, ConfigProvider configProvider) {
    }
}
