// Stand-in for ViewDataBinding internals (rebind branch of d_2) (members called only).
package androidx.databinding;

public class e_2 {
    public Object f;

    public static Object m;

    public Object g;

    public static androidx.databinding.c_2 n;

    public Object h;

    public void z() {
    }

    public boolean w() {
        return false;
    }

    public void v() {
    }
}
