// Stand-in for BottomSheetDialog's EdgeToEdgeCallback (library branch of MultiTypeCallback) (members called only).
package sheet;

import viewcompat.WindowInsetsCompat;

import android.view.Window;

import android.view.View;

public class InsetsSheetCallback {
    public void apply(Window window) {
    }

    public InsetsSheetCallback(View sheet, WindowInsetsCompat insets) {
    }
}
