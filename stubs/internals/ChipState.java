// Stand-in for material Chip's non-public state as a library branch of SoundToggleListener reads it
// (u = onCheckedChangeListenerInternal) (members called only).
package internals;

import android.widget.CompoundButton;

public class ChipState {
    public CompoundButton.OnCheckedChangeListener u;
}
