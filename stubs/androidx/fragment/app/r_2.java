// Shim: androidx.fragment.app.r_2 = Fragment (A onActivityCreated, B onActivityResult, D onAttach, F onCreateView,
// G onDestroy, K onPause, L onResume, N onStart; R = view, E = fragment manager, O = menu visible, s = arguments).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class r_2 extends Fragment {
    public View R;
    public boolean P;
    public boolean O = true;
    public n0_2 E;
    public Bundle s;

    public void A(Bundle savedInstanceState) {
    }

    public void B(int requestCode, int resultCode, Intent data) {
    }

    public void D(Context context) {
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void G() {
    }

    public void K() {
    }

    public void L() {
    }

    public void N() {
    }

    public final FragmentActivity i() {
        return getActivity();
    }

    public final Context k() {
        return getContext();
    }

    public final String w(int resId) {
        return getString(resId);
    }

    public final void Z(Intent intent) {
        startActivity(intent);
    }

    public final void X(Bundle args) {
        setArguments(args);
        s = args;
    }

    public final void Y(boolean visible) {
        setMenuVisibility(O);
        setUserVisibleHint(visible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        E = n0_2.of(getParentFragmentManager());
        s = getArguments();
        D(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        R = F(inflater, container);
        return R;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        R = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        A(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        B(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        N();
    }

    @Override
    public void onResume() {
        super.onResume();
        L();
    }

    @Override
    public void onPause() {
        super.onPause();
        K();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        G();
    }
}
