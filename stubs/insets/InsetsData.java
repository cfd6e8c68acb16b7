// Stand-in for WindowInsetsCompat (library branch of MultiRoleAdapter) (members called only).
package insets;

public class InsetsData {
}
