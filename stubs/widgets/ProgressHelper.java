// Shim: widgets.ProgressHelper = material Snackbar, as j8.m_2 is seen by ViewClickListener.
package widgets;

public abstract class ProgressHelper extends ProgressHelperBase {
}
