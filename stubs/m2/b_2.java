// Stand-in for androidx.sqlite SupportSQLiteDatabase (Room branch of d_2) (members called only).
package m2;

public class b_2 {
    public void Y() {
    }

    public void U() {
    }

    public void e() {
    }

    public boolean H() {
        return false;
    }
}
