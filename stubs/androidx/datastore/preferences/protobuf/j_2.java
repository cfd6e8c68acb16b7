// Stand-in for protobuf ByteString (datastore writer branch of WordQuizFragment) (members called only).
package androidx.datastore.preferences.protobuf;

public class j_2 {
}
