// Stand-in for androidx.sqlite SupportSQLiteStatement (Room branch of d_2) (members called only).
package m2;

public class i_2 {
    public void t() {
    }
}
