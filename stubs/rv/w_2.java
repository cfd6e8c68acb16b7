// Stand-in for a library type handed to CallbackHub's GestureDetectorCompat branch (members called only).
package rv;

public class w_2 {
}
