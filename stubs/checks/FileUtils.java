// Stand-in for Preconditions.checkNotNull as the library branches call it (members called only).
package checks;

import database.Sqlite;

public class FileUtils {
    public static void requireNonNull(Sqlite p0) {
    }
}
