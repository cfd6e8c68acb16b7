// Stand-in for appcompat MenuBuilder (library branches of CallbackHub and d_2) (members called only).
package k;

public class o_2 {
    public Object k() {
        return null;
    }

    public void w() {
    }

    public void v() {
    }
}
