// Stand-in for FontResourcesParserCompat file entry (library branch of MultiTypeCallback) (members called only).
package fontres;

public class FontFile {
    public int index;

    public String path;
}
