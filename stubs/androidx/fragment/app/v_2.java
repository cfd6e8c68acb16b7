// Shim: androidx.fragment.app.v_2 = FragmentManager, under the second name StaplesPhoneAdapter uses (see n0_2).
package androidx.fragment.app;

public class v_2 extends n0_2 {

    public v_2(FragmentManager fm) {
        super(fm);
    }
}
