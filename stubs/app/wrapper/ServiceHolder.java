// Stand-in for Firebase Analytics (measurement) internals merged into app classes: holder of the measurement service host (potpourri).
package app.wrapper;

public class ServiceHolder {
    public Object potpourri;
}
