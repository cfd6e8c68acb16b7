// Stand-in for material AppBarLayout's non-public state as a library branch of MultiRoleAdapter reads it
// (s = last insets, G = status bar foreground, getTopInset) (members called only).
package internals;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import insets.InsetsData;

public class AppBarState extends AppBarLayout {
    public InsetsData s;

    public Drawable G;

    public AppBarState(Context context) {
        super(context);
    }

    public int getTopInset() {
        return 0;
    }
}
