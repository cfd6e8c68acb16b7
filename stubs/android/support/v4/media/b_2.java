// Stand-in for an unidentified library type (library branch of MultiRoleAdapter) (members called only).
package android.support.v4.media;

public class b_2 {
    public Object f() {
        return null;
    }
}
