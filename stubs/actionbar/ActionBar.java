// Stand-in for androidx.appcompat.app.ActionBar as the library branches of MultiTypeCallback call it (members called only).
package actionbar;

import actionmode.ActionModeCallback;

public class ActionBar {
    public void setCallback(ActionModeCallback indicator) {
    }

    public void setMode(int contentDescription) {
    }

    public int getDisplayOptions() {
        return 0;
    }
}
