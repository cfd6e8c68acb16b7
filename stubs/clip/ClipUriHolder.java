// Stand-in for InputContentInfoCompat (Api25 impl) in a library branch of MultiTypeCallback (members called only).
package clip;

public class ClipUriHolder {
}
