// Stand-in for appcompat SubMenuBuilder (library branch of CallbackHub) (members called only).
package k;

public class i0_2 extends o_2 {
    public Item A;

    public static class Item {
        public int a;
    }
}
