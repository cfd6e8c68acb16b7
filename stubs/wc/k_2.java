// Stand-in for a ProfileInstaller diagnostics helper (library branch of CallbackHub) (members called only).
package wc;

public class k_2 {
}
