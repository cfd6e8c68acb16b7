// Stand-in for datatransport SchedulerConfig.Flag (library branch of CallbackHub).
package e5;

public enum d_2 {
    DEVICE_IDLE
}
