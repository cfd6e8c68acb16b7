// Stand-in for androidx.core OnApplyWindowInsetsListener, implemented by MultiTypeCallback (members called only).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    default WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
