// Stand-in for androidx.core FontsContractCompat.FontInfo (library branch of CallbackHub) (members called only).
package r0;

public class g_2 {
    public int b;

    public boolean c;
}
