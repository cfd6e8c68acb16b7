// Stand-in for appcompat ActionMenuPresenter (library branches of WordQuizFragment and CallbackHub) (members called only).
package androidx.appcompat.widget;

public class n_2 {
    public k.b0_2 e;

    public k.o_2 c;

    public int K;

    public boolean i() {
        return false;
    }

    public void o() {
    }
}
