// Stand-in for Google Play Core internals: extractor delegate made from an ExtractorHost (no asset packs, so it does nothing).
package assetpacks;

public class ExtractorDelegate {
    public ExtractorDelegate(ExtractorHost host) {
    }
}
