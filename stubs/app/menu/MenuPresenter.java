// Stand-in for appcompat CascadingMenuPopup (library branch of WordQuizFragment) (members called only).
package app.menu;

import java.util.List;

import android.os.Handler;

public class MenuPresenter {
    public Handler handler;

    public List items;
}
