// Stand-in for ListViewAutoScrollHelper (library branch of d_2) (members called only).
package e1;

public class h_2 {
    public static void b(Object list, int delta) {
    }
}
