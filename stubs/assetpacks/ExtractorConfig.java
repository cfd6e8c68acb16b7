// Stand-in for Google Play Core (asset delivery / in-app update) internals merged into app classes: extractor config.
package assetpacks;

public class ExtractorConfig {
}
