// Stand-in for Room InvalidationTracker.ObserverWrapper (library branch of d_2) (members called only).
package i2;

import java.util.Set;

public class k_2 {
    public Object a(Set p0) {
        return null;
    }
}
