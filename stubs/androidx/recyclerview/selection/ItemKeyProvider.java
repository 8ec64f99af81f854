// Stand-in for androidx.recyclerview:recyclerview-selection (not served): ItemKeyProvider, the
// members the app calls. Maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {

    /** Every key of the adapter can be looked up at any time. */
    public static final int SCOPE_MAPPED = 0;

    /** Only keys of items bound to views can be looked up. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    @Nullable
    public abstract K getKey(int position);

    /** The position of key, or RecyclerView.NO_POSITION when it is not in the adapter. */
    public abstract int getPosition(@NonNull K key);
}
