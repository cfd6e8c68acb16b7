// Stand-in for appcompat ActionMenuPresenter (library branches of WordQuizFragment and CallbackHub) (members called only).
package androidx.appcompat.widget;

public class n_2 {
    public Object e;

    public Object c;

    public Object K;

    public boolean i() {
        return false;
    }

    public void o() {
    }
}
