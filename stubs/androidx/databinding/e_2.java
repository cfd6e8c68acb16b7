// Stand-in for ViewDataBinding internals (rebind branch of d_2) (members called only).
package androidx.databinding;

public class e_2 {
    public Object f;

    public static java.lang.ref.ReferenceQueue m;

    public android.view.View g;

    public static androidx.databinding.c_2 n;

    public boolean h;

    public void z() {
    }

    public boolean w() {
        return false;
    }

    public void v() {
    }
}
