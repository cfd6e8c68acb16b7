// Shim: widgets.ProgressHelperBase = material BaseTransientBottomBar (dispatchEvent(1) = dispatchDismiss(DISMISS_EVENT_ACTION)).
package widgets;

public abstract class ProgressHelperBase {

    public abstract void dispatchEvent(int event);
}
