// Shim: androidx.lifecycle.z_2 = MutableLiveData (d = getValue, e = observe, k(v) = setValue, i = postValue,
// c = observers registered; a, f and the marker k are the postValue internals used by a library branch of d_2).
package androidx.lifecycle;

public class z_2 extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public int c;

    public final Object d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
        c++;
    }

    public void k(Object value) {
        super.setValue(value);
    }

    // postValue's main-thread step calls setValue; it goes through k, as in the library, so an override of k sees it.
    @Override
    public void setValue(Object value) {
        k(value);
    }

    public final void i(Object value) {
        postValue(value);
    }
}
