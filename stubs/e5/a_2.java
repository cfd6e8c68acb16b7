// Stand-in for datatransport SchedulerConfig (library branch of CallbackHub) (members called only).
package e5;

public class a_2 {
    public a_2(h5.a_2 clock, java.util.Map values) {
    }
}
