// Shim: e3.v_2 = androidx.lifecycle.ViewModelProvider (q = get). The (int) form is the datatransport
// SchedulerConfig.ConfigValue builder of a library branch of CallbackHub (b delta, c max delay, d flags, m = build).
package e3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Set;

public class v_2 {
    public ViewModelProvider provider;
    public long b;
    public long c;
    public Set d;

    public v_2(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public v_2(int kind) {
    }

    public final ViewModel q(Class modelClass) {
        return provider.get(modelClass);
    }

    public final Object m() {
        return this;
    }
}
