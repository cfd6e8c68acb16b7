// Stand-in for a ProfileInstaller diagnostics helper (library branch of CallbackHub) (members called only).
package wc;

public class k_2 {
    public static a1.m_2 b;
}
