// Stand-in for Firebase Auth: SignInMethodQueryResult (items = getSignInMethods()).
package app.data;

import java.util.List;

public final class SearchResult {
    public final List<String> items;

    public SearchResult(List<String> items) {
        this.items = items;
    }
}
