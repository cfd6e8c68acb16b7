// Stand-in for a library Provider interface implemented by CallbackHub (get) (members called only).
package b5;

public interface b_2 {
    default Object get() {
        return null;
    }
}
