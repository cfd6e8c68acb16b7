// Stand-in for an unidentified library listener handle (library branch of MultiRoleAdapter) (members called only).
package handles;

public class ListenerHandle {
}
