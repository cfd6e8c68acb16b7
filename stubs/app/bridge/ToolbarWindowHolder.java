// Stand-in for appcompat ToolbarActionBar (menu branch of WordQuizFragment) (members called only).
package app.bridge;

import internals.ActionMenuState;

import android.view.Window;

public class ToolbarWindowHolder {
    public Window.Callback windowCallback;

    public Wrapper toolbarWrapper;

    public static class Wrapper {
        public ToolbarView a;
    }

    public static class ToolbarView {
        public ActionMenuState a;
    }
}
