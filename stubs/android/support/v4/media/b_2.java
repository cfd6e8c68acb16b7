// Stand-in for an unidentified library type (library branch of MultiRoleAdapter) (members called only).
package android.support.v4.media;

import signals.EventSignal;

import reports.StatusReport;

import observers.StateObserver;

import handles.ListenerHandle;

public class b_2 {
    public ListenerRegistryImpl f() {
        return null;
    }

    public static class ListenerRegistryImpl {
        public void b(int id, StateObserver observer) {
        }

        public void c(int id, StateObserver observer) {
        }

        public ListenerHandle d(int id) {
            return null;
        }

        public void f(EventSignal signal) {
        }

        public void g(StatusReport report) {
        }

        public void h(StatusReport report) {
        }
    }
}
