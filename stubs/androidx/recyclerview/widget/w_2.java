// Stand-in for the ItemTouchHelper gesture listener handed to MultiTypeCallback (GestureDetectorCompat) (members called only).
package androidx.recyclerview.widget;

public class w_2 extends android.view.GestureDetector.SimpleOnGestureListener {
}
