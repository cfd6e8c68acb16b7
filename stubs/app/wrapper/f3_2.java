// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement config holder (obfuscated f3_2); u() = its log tag.
package app.wrapper;

public class f3_2 {
    public String u() {
        return "FA";
    }
}
