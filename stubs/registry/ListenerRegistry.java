// Stand-in for an unidentified library listener registry (library branch of MultiRoleAdapter) (members called only).
package registry;

import signals.EventSignal;

import reports.StatusReport;

import observers.StateObserver;

import handles.ListenerHandle;

public interface ListenerRegistry {
    default void addListener(int id, StateObserver observer) {
    }

    default void removeListener(int id, StateObserver observer) {
    }

    default ListenerHandle getListener(int id) {
        return null;
    }

    default void onEvent(EventSignal signal) {
    }

    default void onError(StatusReport report) {
    }

    default void onWarning(StatusReport report) {
    }
}
