// Stand-in for protobuf CodedOutputStream (datastore writer branch of WordQuizFragment) (members called only).
package androidx.datastore.preferences.protobuf;

public class q_2 {
    public Object c;

    public void G(int p0, boolean p1) {
    }

    public void I(int p0, j_2 p1) {
    }

    public void M(int p0, long p1) {
    }

    public void K(int p0, int p1) {
    }

    public void U(int p0, int p1) {
    }

    public void Q(int p0, b_2 p1, l1_2 p2) {
    }

    public void O(int p0, int p1) {
    }

    public void V(int p0, int p1) {
    }

    public void X(int p0, long p1) {
    }
}
