// Stand-in for an emoji2 TextView helper (library branch of WordQuizFragment) (members called only).
package app.text;

import android.widget.TextView;

public class TextStyleHolder {
    public TextStyleHolder(TextView textView) {
    }
}
