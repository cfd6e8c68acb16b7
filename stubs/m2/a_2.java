// Stand-in for androidx.sqlite SimpleSQLiteQuery (Room branch of d_2) (members called only).
package m2;

public class a_2 {
    public a_2(String query) {
    }
}
