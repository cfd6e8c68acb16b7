// Stand-in for Google Play Core internals: an installed asset pack's location (pack path, assets path).
package packs;

public class PackInfo {
    public final String packPath;
    public final String assetsPath;

    public PackInfo(String packPath, String assetsPath) {
        this.packPath = packPath;
        this.assetsPath = assetsPath;
    }
}
