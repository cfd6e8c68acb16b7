// Stand-in for a kotlinx CancellableContinuation (library branch) (members called only).
package ae;

public class g_2 {
    public void e(Object p0) {
    }

    public void resumeWith(Object p0) {
    }
}
