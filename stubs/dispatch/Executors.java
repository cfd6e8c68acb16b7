// Stand-in for a library IMMEDIATE executor (library branch of MultiTaskRunnable) (members called only).
package dispatch;

public class Executors {
    public static Object IMMEDIATE;
}
