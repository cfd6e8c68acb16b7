// Stand-in for Google Play Core (asset delivery / in-app update) internals merged into app classes: asset pack handle.
package assetpacks;

public class AssetPackHandle {
}
