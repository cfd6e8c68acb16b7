package callbacks;

/**
 * A screen with a "select all" box above a checkable list: the list tells it when all rows are
 * checked or not. A screen without such a box ignores it.
 */
public interface CheckboxCallback {

    default void onAllSelected(boolean allSelected) {
    }

    Void call();
}
