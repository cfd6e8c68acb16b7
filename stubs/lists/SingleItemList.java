// Stand-in for Guava ImmutableList.of(element) (SingletonImmutableList, an e9.x0_2): an unmodifiable list of one element.
package lists;

import e9.i0_2;
import e9.x0_2;
import e9.z0_2;

public final class SingleItemList extends x0_2 {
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

    @Override
    public z0_2 m_3() {
        return new i0_2(element);
    }
}
