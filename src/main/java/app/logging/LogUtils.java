package app.logging;

import android.widget.TextView;
import java.io.PrintStream;
import java.util.List;

/**
 * Small text helpers for log lines and counters: append a value to a builder and print it or show
 * it in a view, and start a builder from a few strings.
 */
public final class LogUtils {

    public static void printSize(List list, StringBuilder builder, PrintStream out) {
        builder.append(list.size());
        out.println(builder.toString());
    }

    public static void appendIntAndPrint(StringBuilder builder, int value, PrintStream out) {
        builder.append(value);
        out.println(builder.toString());
    }

    public static void appendStringAndPrint(StringBuilder builder, String value, PrintStream out) {
        builder.append(value);
        out.println(builder.toString());
    }

    public static void printValue(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    public static void appendAndShow(StringBuilder builder, int value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
