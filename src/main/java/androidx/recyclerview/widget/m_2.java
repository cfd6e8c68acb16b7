package androidx.recyclerview.widget;

/**
 * The scroll listener of the word lists: kind 1 FavouriteActivity, kind 2 WordsActivity (host in
 * target). Scrolling changes nothing on either screen.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
