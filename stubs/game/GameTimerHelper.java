// Stand-in for the hint (tooltip) library's builder, under the name the game screens use (see ze.b_2).
package game;

import android.content.Context;

public class GameTimerHelper extends ze.b_2 {

    public GameTimerHelper(Context context) {
        super(context);
    }
}
