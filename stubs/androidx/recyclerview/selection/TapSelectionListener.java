// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the touch handling that
// SelectionTracker.Builder installs. A single tap on an item toggles its key: always once something
// is selected, and while nothing is, only when the tap is in the item's selection hotspot.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class TapSelectionListener<K> implements RecyclerView.OnItemTouchListener {

    private final GestureDetector mDetector;

    TapSelectionListener(RecyclerView recyclerView, ItemDetailsLookup<K> detailsLookup,
            DefaultSelectionTracker<K> tracker) {
        mDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(@NonNull MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        if (details == null || details.getSelectionKey() == null) return false;
                        if (!tracker.hasSelection() && !details.inSelectionHotspot(e)) return false;
                        tracker.toggle(details.getSelectionKey());
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Only watches: the rows still get their touches.
        mDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
