// Stand-in for Guava Iterators.singletonIterator (obfuscated e9.i0_2): a = done (the one element was returned).
package e9;

import java.util.NoSuchElementException;

public final class i0_2 extends z0_2 {
    public boolean a;
    private final Object value;

    public i0_2(Object value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !a;
    }

    @Override
    public Object next() {
        if (a) {
            throw new NoSuchElementException();
        }
        a = true;
        return value;
    }
}
