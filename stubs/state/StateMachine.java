// Stand-in for an unidentified library state machine (library branch of MultiTaskRunnable) (members called only).
package state;

public class StateMachine {
    public boolean isActive() {
        return false;
    }

    public void transitionTo(Object p0, Object p1) {
    }
}
