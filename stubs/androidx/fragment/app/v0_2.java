// Shim: androidx.fragment.app.v0_2 = FragmentTransaction.Op (a = command: 6 detach, 7 attach; b = fragment).
package androidx.fragment.app;

public class v0_2 {
    public final int a;
    public final Fragment b;

    public v0_2(int cmd, Fragment fragment) {
        a = cmd;
        b = fragment;
    }
}
