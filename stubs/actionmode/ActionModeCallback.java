// Stand-in for a Drawable held by AppCompat's drawer toggle in a library branch of MultiTypeCallback (members called only).
package actionmode;

public class ActionModeCallback {
}
