// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the stored measurement values (session start time and label).
package app.wrapper;

public class MeasurementStore {
    public final LongValue sessionStart = new LongValue();
    public final StringValue sessionLabel = new StringValue();

    // A stored long.
    public static class LongValue {
        private long value;

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }

    // A stored string.
    public static class StringValue {
        private String value;

        public void setValue(String value) {
            this.value = value;
        }
    }
}
