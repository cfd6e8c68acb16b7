// Shim: j8.m_2 = com.google.android.material.snackbar.Snackbar (f = make, g = show, i = its view, B = hasAction).
package j8;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import widgets.ProgressHelper;

public class m_2 extends ProgressHelper {
    public final Snackbar snackbar;
    public final ViewGroup i;
    public boolean B;

    public m_2(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.i = (ViewGroup) snackbar.getView();
    }

    public static m_2 f(View view, CharSequence text, int duration) {
        return new m_2(Snackbar.make(view, text, duration));
    }

    public final void g() {
        snackbar.show();
    }

    @Override
    public final void dispatchEvent(int event) {
        // The event argument is ignored; Snackbar.dismiss() always reports a manual dismissal.
        snackbar.dismiss();
    }
}
