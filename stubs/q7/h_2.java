// Shim: q7.h_2 = com.google.android.material.bottomsheet.BottomSheetDialogFragment (D onAttach, F onCreateView,
// k = getContext, f0 = show).
package q7;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n0_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class h_2 extends BottomSheetDialogFragment {

    public void D(Context context) {
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Context k() {
        return getContext();
    }

    public final void f0(n0_2 manager, String tag) {
        show(manager.fm, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        D(context);
    }

    /**
     * savedInstanceState is dropped here, so unlike Fragment.onCreateView the F hook cannot read
     * saved state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container);
    }
}
