// Stand-in for Google Play Core (asset delivery / in-app update) internals merged into app classes: asset pack store.
package assetpacks;

public class AssetPackStore {
}
