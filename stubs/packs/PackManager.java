// Stand-in for Google Play Core internals: asset pack storage. No packs: no pack directories, no pack paths.
package packs;

import java.io.File;
import java.util.ArrayList;

import support.Logger;

public class PackManager {
    public static final Logger logger = new Logger("AssetPackStorage");

    public final VersionProvider versionProvider = new VersionProvider();

    public ArrayList getPackDirectories() {
        return new ArrayList<File>();
    }

    public String getPackPath(String packName) {
        return null;
    }

    public Object getPackStatus(String packName) {
        return null;
    }

    public static void pruneDirectory(File directory) {
    }

    public static long latestVersion(File directory, boolean includeStale) {
        return -1L;
    }

    // The app version the packs belong to.
    public static class VersionProvider {
        public long getVersion() {
            return 0L;
        }
    }
}
