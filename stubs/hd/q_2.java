// Stand-in for a kotlin collections helper (Room branch of d_2) (members called only).
package hd;

public class q_2 {
    public static java.util.Set a;
}
