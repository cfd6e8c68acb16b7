// Stand-in for AccessibilityViewCommand arguments (DrawerLayout branch of CallbackHub) (members called only).
package b1;

public class w_2 {
}
