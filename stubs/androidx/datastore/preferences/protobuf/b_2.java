// Stand-in for protobuf AbstractMessageLite (datastore writer branch of WordQuizFragment) (members called only).
package androidx.datastore.preferences.protobuf;

public class b_2 {
}
