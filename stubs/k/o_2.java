// Stand-in for appcompat MenuBuilder (library branches of CallbackHub and d_2) (members called only).
package k;

public class o_2 {
    public o_2 k() {
        return this;
    }

    public void w() {
    }

    public void v() {
    }

    public void c(boolean allMenusAreClosing) {
    }
}
