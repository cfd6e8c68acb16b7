// Shim: androidx.fragment.app.n_2 = DialogFragment (F onCreateView, A onActivityCreated, f0 = show;
// R = view, r0 = dialog, s = arguments, X = setArguments, i = getActivity).
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends DialogFragment {
    public View R;
    public boolean P;
    public Dialog r0;
    public Bundle s;

    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void A(Bundle savedInstanceState) {
    }

    public final FragmentActivity i() {
        return getActivity();
    }

    public final void X(Bundle args) {
        setArguments(args);
        s = args;
    }

    public final void f0(n0_2 manager, String tag) {
        show(manager.fm, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        r0 = getDialog();
        s = getArguments();
        R = F(inflater, container);
        return R;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        A(savedInstanceState);
    }
}
