// Stand-in for Firebase core: FirebaseApp (obfuscated i9.h_2; d() = getInstance(), the one default app).
package i9;

public final class h_2 {
    private static h_2 instance;

    public static synchronized h_2 d() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }
}
