// Stand-in for androidx.recyclerview:recyclerview-selection (not served): StorageStrategy, the
// members the app calls. Names the key type that a tracker keeps.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

public final class StorageStrategy<K> {

    private final Class<K> mType;

    private StorageStrategy(@NonNull Class<K> type) {
        mType = type;
    }

    /** Storage for String keys. */
    @NonNull
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }
}
