// Stand-in for the hint (tooltip) library's tap listener, as MultiTypeCallback implements it (onOptionClick).
package game;

import android.view.View;

public interface LoggingListener {

    void onOptionClick(View view);
}
