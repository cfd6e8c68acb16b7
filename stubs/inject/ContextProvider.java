// Stand-in for a Provider<Context> (library branch of MultiTypeCallback) (members called only).
package inject;

public class ContextProvider {
    public Object get() {
        return null;
    }
}
