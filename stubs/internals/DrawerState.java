// Stand-in for DrawerLayout's non-public members as a library branch of d_2 reads them (e(int) = findDrawerWithGravity,
// D = children's touch cancelled) (members called only).
package internals;

import android.content.Context;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerState extends DrawerLayout {
    public boolean D;

    public DrawerState(Context context) {
        super(context);
    }

    public View e(int gravity) {
        return null;
    }
}
