// Stand-in for androidx.core ObjectsCompat (library branch of MultiTypeCallback) (members called only).
package objects;

public class ObjectsCompat {
}
