// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the tracker that
// SelectionTracker.Builder builds. Keeps the selected keys, rebinds the changed items through the
// adapter and tells the observers.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Observers are told only through onSelectionChanged, once for each call that changes any key,
 * whereas the library's tracker also reports each key through onItemStateChanged.
 */
final class DefaultSelectionTracker<K> extends SelectionTracker<K> {

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final SelectionPredicate<K> mPredicate;

    DefaultSelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            SelectionPredicate<K> predicate) {
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mPredicate = predicate;
    }

    @Override
    public void addObserver(@NonNull SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @NonNull
    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public boolean isSelected(@NonNull K key) {
        return mSelection.contains(key);
    }

    @Override
    public boolean setItemsSelected(@NonNull Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= setState(key, selected);
        }
        if (changed) notifySelectionChanged();
        return changed;
    }

    /** Flips the key's state; what the tap on an item does. */
    void toggle(@NonNull K key) {
        setItemsSelected(Collections.singletonList(key), !isSelected(key));
    }

    private boolean setState(K key, boolean selected) {
        if (isSelected(key) == selected || !mPredicate.canSetStateForKey(key, selected)) {
            return false;
        }
        if (selected) mSelection.mKeys.add(key);
        else mSelection.mKeys.remove(key);
        notifyItemChanged(key);
        return true;
    }

    private void notifyItemChanged(K key) {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        int position = mKeyProvider.getPosition(key);
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }
}
