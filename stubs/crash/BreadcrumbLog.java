// Stand-in for Firebase Crashlytics internals merged into app classes: the breadcrumb log: entries are kept in memory, written on its single worker thread.
package crash;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BreadcrumbLog {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    final ArrayList<String> entries = new ArrayList<>();
}
