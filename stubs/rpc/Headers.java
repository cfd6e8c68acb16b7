// Stand-in for Firebase Firestore's gRPC layer: Metadata (the headers of a call).
package rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Headers {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void put(HeaderKey key, String value) {
        values.put(key.name, value);
    }
}
