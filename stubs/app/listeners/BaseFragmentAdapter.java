// Stand-in for the fragment pager adapter base StaplesPhoneAdapter extends (built with the fragment manager only).
package app.listeners;

import androidx.fragment.app.v_2;

public class BaseFragmentAdapter {
    public final v_2 fragmentManager;

    public BaseFragmentAdapter(v_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
