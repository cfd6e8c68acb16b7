// Stand-in for Firebase Auth: the holder of its token refresher (obfuscated p6.h_2; c = the refresher).
package p6;

public final class h_2 {
    public final Object c;

    public h_2(Object c) {
        this.c = c;
    }
}
