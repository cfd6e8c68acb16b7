// Stand-in for InputContentInfoCompat (base impl) in a library branch of MultiTypeCallback (members called only).
package clipcompat;

public class ViewModelProvider {
}
