// Stand-in for appcompat DrawableContainer animation (library branch of d_2) (members called only).
package g;

public class i_2 {
    public void a(boolean p0) {
    }

    public void invalidateSelf() {
    }
}
