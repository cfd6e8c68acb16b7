// Stand-in for Google Play Core internals: asset-pack extractor listener made from an ExtractorHost (decompiled under a misleading name; does nothing).
package assetpacks;

public class SaveCategoriesListener {
    public SaveCategoriesListener(ExtractorHost host) {
    }
}
