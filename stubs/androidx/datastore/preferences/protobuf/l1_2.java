// Stand-in for protobuf Schema (datastore writer branch of WordQuizFragment) (members called only).
package androidx.datastore.preferences.protobuf;

public class l1_2 {
    public void i(b_2 p0, Object p1) {
    }
}
