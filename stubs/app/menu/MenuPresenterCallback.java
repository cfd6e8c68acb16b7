// Stand-in for appcompat MenuPresenter.Callback, implemented by WordQuizFragment (members called only).
package app.menu;

public interface MenuPresenterCallback {
}
