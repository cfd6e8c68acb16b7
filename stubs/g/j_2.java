// Stand-in for appcompat DrawerArrowDrawable (members called only).
package g;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class j_2 extends DrawerArrowDrawable {
    public boolean i;

    public float j;

    public j_2(Context context) {
        super(context);
    }
}
