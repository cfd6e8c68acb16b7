// Stand-in for ViewPager's non-public members as a library branch of d_2 calls them (setScrollState, o = populate)
// (members called only).
package internals;

public class PagerState {
    public void setScrollState(int state) {
    }

    public void o() {
    }
}
