// Stand-in for a WorkManager internal future (Worker branch of d_2) (members called only).
package v2;

public class m_2 {
}
