// Stand-in for Google Play Core internals: an injected value holder (zza = get).
package inject;

public class ExecutorHolder {
    private final Object value;

    public ExecutorHolder(Object value) {
        this.value = value;
    }

    public Object zza() {
        return value;
    }
}
