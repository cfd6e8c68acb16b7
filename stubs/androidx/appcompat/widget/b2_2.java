// Stand-in for an appcompat widget internal (library branch of d_2) (members called only).
package androidx.appcompat.widget;

public class b2_2 {
    public Object x;

    public void drawableStateChanged() {
    }
}
