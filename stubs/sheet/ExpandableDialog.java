// Stand-in for material BottomSheetDialog (library branch of MultiTypeCallback) (members called only).
package sheet;

import android.view.Window;

import android.view.View;

import internals.SheetBehavior;

public class ExpandableDialog {
    public InsetsSheetCallback insetsCallback;

    public SheetBehavior behavior;

    public View sheetContext;

    public Window getWindow() {
        return null;
    }
}
