/*
 * Keeps up to 15 animation sample arrays by string key in one shared instance, and evicts the
 * earliest-inserted key when a new key arrives at capacity.
 */
package com.lannorex.translatorai.voice.managers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheAnimationManager @Inject constructor() {
    /**
     * mutableMapOf keeps insertion order, so keys.first() is the oldest key still stored;
     * overwriting a key keeps its original position.
     */
    private val cacheAnimationMap = mutableMapOf<String, ShortArray>()

    fun setAnimationData(shortArray: ShortArray, key: String) {
        // Replacing an existing key never evicts, even when the map is full.
        if (cacheAnimationMap.size >= MAX_AUDIO_ANIMATION && !cacheAnimationMap.containsKey(key)) {
            // Drop the oldest inserted entry once the cache is full
            cacheAnimationMap.remove(cacheAnimationMap.keys.first())
            cacheAnimationMap[key] = shortArray
        } else {
            cacheAnimationMap[key] = shortArray
        }
    }

    fun getShortArray(key: String): ShortArray? {
        return if (cacheAnimationMap.isEmpty()) {
            null
        } else {
            cacheAnimationMap[key]
        }
    }

    companion object {
        const val MAX_AUDIO_ANIMATION = 15
    }
}
