// Stand-in for androidx.recyclerview:recyclerview-selection (not served): ItemDetailsLookup, the
// members the app calls. Maps a touch to the item under it.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    /** The item under the touch, or null when the touch is on no item. */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /** Position and selection key of one item, as the tracker needs them. */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();

        /** True when a tap at e selects the item even while nothing is selected yet. */
        public boolean inSelectionHotspot(@NonNull MotionEvent e) {
            return false;
        }
    }
}
