/*
 * Passes a radio group's new selection on by calling performClick on the checked button, so that
 * button's own click handler runs.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class ThemeCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ((RadioButton)radioGroup.findViewById(checkedId)).performClick();
        System.out.println("Theme : CheckedId : "+checkedId);
    }
}
