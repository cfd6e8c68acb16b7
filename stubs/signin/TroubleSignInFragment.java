// Stand-in for FirebaseUI Auth: TroubleSigningInFragment; X(args) = setArguments.
package signin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TroubleSignInFragment extends Fragment {
    public void X(Bundle args) {
        setArguments(args);
    }
}
