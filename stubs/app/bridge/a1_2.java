// Stand-in for appcompat ToolbarActionBar (library branch of d_2) (members called only).
package app.bridge;

import android.view.Menu;
import android.view.Window;

public class a1_2 {
    public Window.Callback r;

    public Menu j0() {
        return null;
    }
}
