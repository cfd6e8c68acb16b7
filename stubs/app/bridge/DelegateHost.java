// Stand-in for AppCompatDelegateImpl as the library branches of MultiTypeCallback use it (members called only).
package app.bridge;

import actionbar.ActionBar;

import android.content.Context;

public class DelegateHost {
    public void ensureReady() {
    }

    public ActionBar actionBar;

    public Context getActivityContext() {
        return null;
    }
}
