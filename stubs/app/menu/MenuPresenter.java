// Stand-in for appcompat CascadingMenuPopup (library branch of WordQuizFragment) (members called only).
package app.menu;

public class MenuPresenter {
    public Object handler;

    public Object items;
}
