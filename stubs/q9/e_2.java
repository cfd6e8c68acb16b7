// Stand-in for Firebase Auth: EmailAuthCredential (obfuscated q9.e_2), provider "password".
package q9;

public final class e_2 {
    public final String email;
    public final String password;
    public final String provider = "password";

    public e_2(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
