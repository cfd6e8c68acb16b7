// Stand-in for CoordinatorLayout.LayoutParams in a library branch of MultiTypeCallback (members called only).
package coordinator;

public class CoordinatorParams {
}
