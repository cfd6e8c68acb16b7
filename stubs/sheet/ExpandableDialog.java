// Stand-in for material BottomSheetDialog (library branch of MultiTypeCallback) (members called only).
package sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ExpandableDialog {
    public InsetsSheetCallback insetsCallback;

    public BottomSheetBehavior behavior;

    public Object sheetContext;

    public boolean getWindow() {
        return false;
    }
}
