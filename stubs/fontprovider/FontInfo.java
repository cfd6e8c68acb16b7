// Stand-in for FontsContractCompat.FontInfo (library branch of MultiTypeCallback) (members called only).
package fontprovider;

public class FontInfo {
    public Object uri;
}
