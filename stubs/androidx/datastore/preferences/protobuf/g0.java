// Stand-in for protobuf Internal (UTF_8), used by the datastore writer branch of WordQuizFragment.
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;

public class g0 {
    public static final Charset a = Charset.forName("UTF-8");
}
