// Stand-in for the hint (tooltip) library's builder, under the name WordQuizFragment uses (see ze.b_2).
package app.hints;

import android.content.Context;

public class HintBuilder extends ze.b_2 {

    public HintBuilder(Context context) {
        super(context);
    }
}
