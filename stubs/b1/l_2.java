// Stand-in for AccessibilityNodeInfoCompat (library branch of CallbackHub) (members called only).
package b1;

public class l_2 {
    public l_2(Object host) {
    }
}
