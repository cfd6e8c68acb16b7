// Stand-in for ViewDataBinding internals (rebind branch of d_2) (members called only).
package androidx.databinding;

public class c_2 implements android.view.View.OnAttachStateChangeListener {
    public void onViewAttachedToWindow(android.view.View v) {
    }

    public void onViewDetachedFromWindow(android.view.View v) {
    }
}
