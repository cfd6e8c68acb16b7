// Stand-in for androidx.appcompat.app.ActionBar as the library branches of MultiTypeCallback call it (members called only).
package actionbar;

import actionmode.ActionModeCallback;

public class ActionBar {
    public void setCallback(ActionModeCallback p0) {
    }

    public void setMode(int p0) {
    }

    public Object getDisplayOptions() {
        return null;
    }
}
