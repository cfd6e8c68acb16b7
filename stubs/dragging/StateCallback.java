// Stand-in for customview ViewDragHelper (BottomSheetBehavior branch of MultiTaskRunnable) (members called only).
package dragging;

public class StateCallback {
    public boolean isSettling() {
        return false;
    }
}
