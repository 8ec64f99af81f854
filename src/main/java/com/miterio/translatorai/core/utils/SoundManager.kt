/*
 * Reads and changes the music stream volume through the system AudioManager, which is fetched once
 * in init. increaseVolume and decreaseVolume move the level one step per call.
 */
package com.miterio.translatorai.core.utils

import android.content.Context
import android.media.AudioManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val audioManager: AudioManager

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    var volume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        set(volume) = audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)

    val maxVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)


    val minVolume: Int
        get() = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)


    fun increaseVolume() {
        val maxVolume = maxVolume
        var currentVolume = volume
        // Steps up only while below maxVolume, so a call at the top does nothing.
        if (currentVolume < maxVolume) {
            volume = ++currentVolume
        }
    }


    fun decreaseVolume() {
        var currentVolume = volume
        // Stops at 0, so a call at 0 does nothing.
        if (currentVolume > 0) {
            volume = --currentVolume
        }

    }

}
