// Stand-in for a kotlin SetBuilder (Room branch of d_2) (members called only).
package id;

public class i_2 extends java.util.HashSet<Integer> {
}
