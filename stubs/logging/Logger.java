// Stand-in for Google Play Core internals: tagged logger (new Logger(tag)).
package logging;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
