// Stand-in for protobuf CodedOutputStream (datastore writer branch of WordQuizFragment) (members called only).
package androidx.datastore.preferences.protobuf;

public class q_2 {
    public Object c;

    public Object G(int p0, boolean p1) {
        return null;
    }

    public Object I(int p0, j_2 p1) {
        return null;
    }

    public Object M(int p0, long p1) {
        return null;
    }

    public Object K(int p0, int p1) {
        return null;
    }

    public void U(int p0, int p1) {
    }

    public Object Q(int p0, b_2 p1, l1_2 p2) {
        return null;
    }

    public Object O(int p0, int p1) {
        return null;
    }

    public Object V(int p0, int p1) {
        return null;
    }

    public Object X(int p0, long p1) {
        return null;
    }
}
