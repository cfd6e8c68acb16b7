// Stand-in for Firebase core: FirebaseNetworkException (obfuscated i9.j_2).
package i9;

public final class j_2 extends Exception {
}
