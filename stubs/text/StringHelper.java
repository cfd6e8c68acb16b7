// Stand-in for an R8 outline the drawer's "more apps" items call before their decompiled `throw null` (members called only).
package text;

public final class StringHelper {

    public static void rejectItem(Object item) {
    }
}
