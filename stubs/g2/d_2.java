// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the upload-finished callback (obfuscated g2.d_2; c(url, status, error, body, headers)).
package g2;

import java.util.Map;

public interface d_2 {
    void c(String url, int status, Throwable error, byte[] body, Map headers);
}
