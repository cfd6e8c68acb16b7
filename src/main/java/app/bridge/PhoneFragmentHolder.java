package app.bridge;

/**
 * The quick-list (staples) page behind a delayed task.
 */
public final class PhoneFragmentHolder {
    public Object fragment;
}
