// Stand-in for an unidentified library status report (library branch of MultiRoleAdapter) (members called only).
package reports;

public class StatusReport {
}
