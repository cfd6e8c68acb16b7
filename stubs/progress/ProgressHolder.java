// Stand-in for an unidentified library progress holder (library branch of MultiRoleAdapter) (members called only).
package progress;

public class ProgressHolder {
    public Object setState(int p0) {
        return null;
    }
}
