// Stand-in for an unidentified library observer (library branch of MultiRoleAdapter) (members called only).
package observers;

public class StateObserver {
}
