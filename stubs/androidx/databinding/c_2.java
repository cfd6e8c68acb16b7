// Stand-in for ViewDataBinding internals (rebind branch of d_2) (members called only).
package androidx.databinding;

public class c_2 {
}
