// Stand-in for Google Play Core (asset delivery / in-app update) internals merged into app classes: extractor factory.
package assetpacks;

public class ExtractorFactory {
}
