// Stand-in for material BottomSheetBehavior's non-public state as library branches read it (W = its callbacks,
// M = its ViewDragHelper, F(int) = setStateInternal) (members called only).
package internals;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dragging.StateCallback;

import java.util.ArrayList;

public class SheetBehavior extends BottomSheetBehavior {
    public ArrayList W = new ArrayList();

    public StateCallback M;

    public void F(int state) {
    }
}
