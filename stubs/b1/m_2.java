// Stand-in for AccessibilityNodeProviderCompat internals (library branch of CallbackHub) (members called only).
package b1;

public class m_2 {
    public m_2(Object host) {
    }
}
