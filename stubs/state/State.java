// Stand-in for an unidentified library state (library branch of MultiTaskRunnable) (members called only).
package state;

public class State {
    public static Object Initial;
}
