// Stand-in for Google Play Core (asset delivery / in-app update) internals merged into app classes: extractor host.
package assetpacks;

public class ExtractorHost {
}
