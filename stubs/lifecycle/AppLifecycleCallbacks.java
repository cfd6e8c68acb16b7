// Shim: lifecycle.AppLifecycleCallbacks = androidx.lifecycle.LifecycleObserver (a marker).
package lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface AppLifecycleCallbacks extends LifecycleObserver {
}
