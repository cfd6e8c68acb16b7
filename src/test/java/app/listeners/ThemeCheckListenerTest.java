/*
 * Checks under Robolectric that ThemeCheckListener turns a check in a RadioGroup into a click on
 * the checked button. Three buttons with ids 1 to 3 record their own ids when clicked, and
 * checking id 2 must leave only 2 among the recorded ids.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ThemeCheckListenerTest {
    @Test
    public void checkingAThemeClicksItsButton() {
        Context context = RuntimeEnvironment.getApplication();
        RadioGroup group = new RadioGroup(context);
        List<Integer> clicked = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            RadioButton button = new RadioButton(context);
            button.setId(id);
            button.setOnClickListener(v -> clicked.add(v.getId()));
            group.addView(button);
        }
        group.setOnCheckedChangeListener(new ThemeCheckListener());
        group.check(2);
        // Comparing as a set lets button 2 be clicked more than once, but any click on buttons 1
        // or 3 fails the test.
        assertEquals(Set.of(2), new HashSet<>(clicked));
    }
}
