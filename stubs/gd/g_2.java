// Stand-in for kotlin ResultKt / continuation helpers (library branches) (members called only).
package gd;

import id.i_2;

public class g_2 {
    public static boolean i(Exception p0) {
        return false;
    }

    public static void b(i_2 p0) {
    }

    public void resumeWith(boolean p0) {
    }
}
