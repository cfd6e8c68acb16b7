// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement network client (obfuscated a6_2); h = handle a finished upload (nothing is uploaded).
package app.wrapper;

import java.util.Map;

public class a6_2 {
    public void h(String url, int status, Throwable error, byte[] body, Map headers) {
    }
}
