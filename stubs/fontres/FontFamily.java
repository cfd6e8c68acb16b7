// Stand-in for FontResourcesParserCompat family entry (library branch of MultiTypeCallback) (members called only).
package fontres;

public class FontFamily {
    public FontFile[] fonts;
}
