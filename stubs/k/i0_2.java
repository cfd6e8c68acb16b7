// Stand-in for appcompat SubMenuBuilder (library branch of CallbackHub) (members called only).
package k;

public class i0_2 {
}
