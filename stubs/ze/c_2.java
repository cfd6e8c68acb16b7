// Stand-in for the hint (tooltip) library's tap listener, as CallbackHub implements it (onOptionClicked).
package ze;

import android.view.View;

public interface c_2 {

    void onOptionClicked(View view);
}
