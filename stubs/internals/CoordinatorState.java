// Stand-in for CoordinatorLayout's non-public state as a library branch of MultiTypeCallback reads it
// (z = last insets, A = draws the status bar background) (members called only).
package internals;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewcompat.WindowInsetsCompat;

public class CoordinatorState extends CoordinatorLayout {
    public WindowInsetsCompat z;

    public boolean A;

    public CoordinatorState(Context context) {
        super(context);
    }
}
