// Stand-in for AccessibilityNodeInfoCompat.AccessibilityActionCompat (library branch of CallbackHub) (members called only).
package b1;

public class j_2 {
}
