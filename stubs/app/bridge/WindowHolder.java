// Stand-in for appcompat ToolbarActionBar (library branch of MultiTypeCallback) (members called only).
package app.bridge;

import android.view.Window;

public class WindowHolder {
    public Window.Callback windowCallback;
}
