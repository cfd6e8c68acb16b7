// Shim: androidx.fragment.app.n0_2 = FragmentManager, one per real FragmentManager (of). C(tag) = findFragmentByTag;
// the fields and the other methods are the FragmentManager internals of an inlined commitNowAllowingStateLoss,
// which a_2.a(...) carries out on the real manager.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class n0_2 {
    private static final Map<FragmentManager, n0_2> MANAGERS = new WeakHashMap<>();

    public final FragmentManager fm;
    public Object p;
    public boolean C;
    public boolean b;
    public ArrayList E = new ArrayList();
    public ArrayList F = new ArrayList();
    public final Store c = new Store();

    public n0_2(FragmentManager fm) {
        this.fm = fm;
        this.p = fm;
    }

    public static synchronized n0_2 of(FragmentManager fm) {
        n0_2 manager = MANAGERS.get(fm);
        if (manager == null) {
            manager = new n0_2(fm);
            MANAGERS.put(fm, manager);
        }
        return manager;
    }

    public final r_2 C(String tag) {
        return (r_2) fm.findFragmentByTag(tag);
    }

    public final void w(boolean allowStateLoss) {
    }

    public final void S(ArrayList records, ArrayList isPop) {
    }

    public final void d() {
    }

    public final void d0() {
    }

    public final void t() {
    }

    public static final class Store {
        public final HashMap b = new HashMap();
    }
}
