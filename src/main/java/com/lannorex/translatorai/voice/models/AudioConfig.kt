/*
 * Lists three audio adjustments: playback speed, pitch and gain.
 */
package com.lannorex.translatorai.voice.models

enum class AudioConfig {
    PLAYBACK_SPEED,
    PITCH_EFFECT,
    GAIN_EFFECT,
}
