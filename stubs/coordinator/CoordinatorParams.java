// Stand-in for CoordinatorLayout.LayoutParams in a library branch of MultiTypeCallback (members called only).
package coordinator;

import android.view.ViewGroup;

public class CoordinatorParams extends ViewGroup.LayoutParams {
    public CoordinatorParams() {
        super(0, 0);
    }

    public Object behavior;
}
