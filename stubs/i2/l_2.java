// Stand-in for Room InvalidationTracker (library branch of d_2) (members called only).
package i2;

public class l_2 {
    public l_2.Database a;

    public boolean b() {
        return false;
    }

    public java.util.concurrent.atomic.AtomicBoolean f;

    public Iterable j;

    public m2.i_2 h;

    public static class Database {
        public java.util.concurrent.locks.ReentrantReadWriteLock h;

        public Helper g() {
            return null;
        }

        /**
         * Gives null without querying, while Room's query returns a cursor.
         */
        public android.database.Cursor m(m2.a_2 query, Object signal) {
            return null;
        }
    }

    public static class Helper {
        public m2.b_2 h0() {
            return null;
        }
    }
}
