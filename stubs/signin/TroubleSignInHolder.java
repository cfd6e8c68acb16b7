// Stand-in for FirebaseUI Auth: CheckEmailFragment as its "trouble signing in" link reads it (host = its activity).
package signin;

import androidx.fragment.app.Fragment;

public class TroubleSignInHolder extends Fragment {
    public Object host;
}
