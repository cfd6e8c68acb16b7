// Stand-in for a datatransport Provider (library branch of CallbackHub) (members called only).
package fd;

public class a_2 {
    public Object get() {
        return null;
    }
}
