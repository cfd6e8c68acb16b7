// Stand-in for OnApplyWindowInsetsListener (library branch of MultiRoleAdapter) (members called only).
package insets;

import android.view.View;

public interface InsetsListener {
    default InsetsData onApplyWindowInsets(View view, InsetsData insets) {
        return insets;
    }
}
