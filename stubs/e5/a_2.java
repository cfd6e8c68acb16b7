// Stand-in for datatransport SchedulerConfig (library branch of CallbackHub) (members called only).
package e5;

public class a_2 {
}
