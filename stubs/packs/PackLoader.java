// Stand-in for Google Play Core internals: reports pack statuses to the asset pack service; there is none, so the task finishes with no packs.
package packs;

import androidx.emoji2.text.t_2;

import java.util.HashMap;

public class PackLoader {
    public t_2 loadPacks(HashMap statuses) {
        t_2 task = new t_2();
        task.setResult(new HashMap());
        return task;
    }
}
