// Stand-in for OnApplyWindowInsetsListener (library branch of MultiRoleAdapter) (members called only).
package insets;

public interface InsetsListener {
}
