// Stand-in for an unidentified library progress holder (library branch of MultiRoleAdapter) (members called only).
package progress;

public class ProgressHolder {
    public void setState(int p0) {
    }
}
