// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: signal collection context (its report sink and source).
package app.signals;

public class SignalContext {
    public Object reportSink;
    public Object reportSource;
}
