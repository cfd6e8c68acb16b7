// Shim: androidx.fragment.app.a_2 = BackStackRecord (a FragmentTransaction on the real manager): j = replace, f(..,1) = add,
// b(op) = addOp (6 detach, 7 attach), e = disallowAddToBackStack, d(false) = commit, a(..) = the commit of an inlined
// commitNowAllowingStateLoss; q = the manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final n0_2 q;
    public final FragmentTransaction tx;

    public a_2(n0_2 manager) {
        q = manager;
        tx = manager.fm.beginTransaction();
    }

    public final void j(int containerId, Fragment fragment, String tag) {
        tx.replace(containerId, fragment, tag);
    }

    public final void f(int containerId, Fragment fragment, String tag, int opcode) {
        tx.add(containerId, fragment, tag);
    }

    public final void b(v0_2 op) {
        if (op.a == 6) {
            tx.detach(op.b);
        } else if (op.a == 7) {
            tx.attach(op.b);
        }
    }

    public final void e() {
        tx.disallowAddToBackStack();
    }

    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? tx.commitAllowingStateLoss() : tx.commit();
    }

    public final boolean a(ArrayList records, ArrayList isPop) {
        tx.commitNowAllowingStateLoss();
        return true;
    }
}
