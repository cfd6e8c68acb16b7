// Stand-in for Guava ImmutableList.of(element): an unmodifiable list of one element.
package lists;

import java.util.AbstractList;

public final class SingleItemList extends AbstractList<Object> {
    private final Object element;

    public SingleItemList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
