// Stand-in for an unidentified library listener registry (library branch of MultiRoleAdapter) (members called only).
package registry;

public class ListenerRegistry {
}
