// Stand-in for WorkManager ListenableWorker.Result as the Worker branch of d_2 holds it (members called only).
package v2;

public class m_2 {
}
