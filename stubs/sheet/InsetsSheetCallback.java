// Stand-in for BottomSheetDialog's EdgeToEdgeCallback (library branch of MultiTypeCallback) (members called only).
package sheet;

public class InsetsSheetCallback {
    public void apply(boolean p0) {
    }
}
