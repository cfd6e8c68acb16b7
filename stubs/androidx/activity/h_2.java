// Stand-in for ComponentActivity internals (onBackPressed branch of d_2) (members called only).
package androidx.activity;

public class h_2 {
    public static void B(h_2 p0) {
    }
}
