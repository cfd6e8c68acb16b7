// Stand-in for FirebaseUI Auth: ImeHelper.DonePressedListener (performSearch = onDonePressed), called by EditorActionHandler.
package app.search;

public interface SearchController {
    void performSearch();
}
