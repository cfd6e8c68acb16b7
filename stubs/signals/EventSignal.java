// Stand-in for an unidentified library event signal (library branch of MultiRoleAdapter) (members called only).
package signals;

public class EventSignal {
}
