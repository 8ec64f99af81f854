// Stand-in for androidx.recyclerview:recyclerview-selection (not served): SelectionTracker, its
// Builder, SelectionObserver and SelectionPredicate, the members the app calls. A tap on an item
// selects or deselects it by key, the adapter rebinds the item and the observers are told.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {

    /** Payload of the adapter change that a selection change sends for an item. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    public abstract void addObserver(@NonNull SelectionObserver<K> observer);

    @NonNull
    public abstract Selection<K> getSelection();

    public abstract boolean isSelected(@NonNull K key);

    /** Sets the state of every key that the predicate lets change; true when any changed. */
    public abstract boolean setItemsSelected(@NonNull Iterable<K> keys, boolean selected);

    /** Told after each change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    /** Decides which keys may change their state. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);
    }

    /** Builds a tracker over a RecyclerView whose adapter is already set. */
    public static final class Builder<K> {
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private SelectionPredicate<K> mPredicate = SelectionPredicates.createSelectAnything();

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider,
                @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            mPredicate = predicate;
            return this;
        }

        @NonNull
        public SelectionTracker<K> build() {
            DefaultSelectionTracker<K> tracker =
                    new DefaultSelectionTracker<>(mRecyclerView, mKeyProvider, mPredicate);
            mRecyclerView.addOnItemTouchListener(
                    new TapSelectionListener<>(mRecyclerView, mDetailsLookup, tracker));
            return tracker;
        }
    }
}
