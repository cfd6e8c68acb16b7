// Stand-in for a kotlin SetBuilder (Room branch of d_2) (members called only).
package id;

public class i_2 {
    public void add(int p0) {
    }

    public boolean isEmpty() {
        return false;
    }
}
