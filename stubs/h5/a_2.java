// Stand-in for a datatransport Clock (library branch of CallbackHub) (members called only).
package h5;

public class a_2 {
}
