// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement service (obfuscated a4_2): b = app id override, u = its config holder; f(u) checks it exists.
package app.wrapper;

public class a4_2 {
    public String b;
    public f3_2 u = new f3_2();

    public static void f(f3_2 part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
