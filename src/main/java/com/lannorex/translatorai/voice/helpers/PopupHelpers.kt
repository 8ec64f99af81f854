/*
 * Builds and shows small popup windows anchored to a view for the voice feature. One popup is a
 * slider that adjusts an audio effect; the others are button menus for adding a voice, acting on a
 * tag and choosing a photo source. Each method inflates its own binding, wires listeners that pass
 * the user's choice back through the caller's lambdas, and then opens a focusable PopupWindow at a
 * fixed offset from the anchor. No state is kept between calls, and the injected activity supplies
 * the strings and the dp offsets.
 */
package com.lannorex.translatorai.voice.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.android.material.slider.Slider
import com.miterio.translatorai.core.extensions.dpToPixelInt
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.voice.databinding.PopupAddPhotoBinding
import com.miterio.translatorai.features.voice.databinding.PopupAddVoiceBinding
import com.miterio.translatorai.features.voice.databinding.PopupAudioConfigBinding
import com.miterio.translatorai.features.voice.databinding.PopupTagMenuBinding
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.voice.models.AudioConfig
import javax.inject.Inject

class PopupHelpers  @Inject constructor(
    private val activity: Activity,
    private val preferencesManager: PreferencesManager,
) {
    /**
     * Maps the incoming value onto the slider in a way that depends on config. When the touch ends
     * it maps the slider position back and passes it to result. For example, with PITCH_EFFECT a
     * value of 1.0 puts the thumb at 100, and releasing it at 150 reports 1.5.
     */
    fun showAudioConfig(
        value: Float,
        view: View,
        config: AudioConfig,
        result: (Float) -> Unit,
    ) {
       val popupBinding = PopupAudioConfigBinding.inflate(
            LayoutInflater.from(view.context))

        when (config) {
            AudioConfig.GAIN_EFFECT -> {
                popupBinding.pacTitle.text = activity.getText(R.string.popup_gain)
                popupBinding.pacStartText.text = "-28dB"
                popupBinding.pacStartMiddleText.text = "-14dB"
                popupBinding.pacMiddleText.text = "0"
                popupBinding.pacEndMiddleText.text = "14db"
                popupBinding.pacEndText.text = "28dB"
                // Gain uses the same units on the slider as in value and result, so the value goes
                // in and comes out unscaled.
                popupBinding.fpVolumeSlider.valueFrom = -2800f
                popupBinding.fpVolumeSlider.valueTo = 2800f
                popupBinding.fpVolumeSlider.value = value
            }
            AudioConfig.PITCH_EFFECT -> {
                popupBinding.pacTitle.text = activity.getText(R.string.popup_pitch)
                popupBinding.pacStartText.text = "-3000"
                popupBinding.pacStartMiddleText.text = "-1500"
                popupBinding.pacMiddleText.text = "0"
                popupBinding.pacEndMiddleText.text = "1500"
                popupBinding.pacEndText.text = "3000"
                popupBinding.fpVolumeSlider.valueFrom = 1f
                popupBinding.fpVolumeSlider.valueTo = 200f
                // Pitch is multiplied by 100, so the slider range of 1..200 covers pitch values
                // from 0.01 to 2.0.
                popupBinding.fpVolumeSlider.value = value * 100f
            }
            AudioConfig.PLAYBACK_SPEED -> {
                popupBinding.pacTitle.text = activity.getText(R.string.popup_playback_speed)
                popupBinding.pacStartText.text = "x0.25"
                popupBinding.pacStartMiddleText.text = "x0.5"
                popupBinding.pacMiddleText.text = "x1"
                popupBinding.pacEndMiddleText.text = "x2.5"
                popupBinding.pacEndText.text = "x5.0"
                popupBinding.fpVolumeSlider.valueFrom = 0f
                popupBinding.fpVolumeSlider.valueTo = 100f
                // Slider positions 0..100 in steps of 25 stand for the speed presets
                popupBinding.fpVolumeSlider.value = when(value) {
                    // These are exact float matches. A speed outside the five presets, such as
                    // 1.5, falls to else and shows at position 50 (x1).
                    0.25f -> 0f
                    0.5f -> 25f
                    1f -> 50f
                    2.5f -> 75f
                    5f -> 100f
                    else -> 50f
                }
                // Five stops (0, 25, 50, 75, 100) are the only positions the release handler maps
                // back to a speed.
                popupBinding.fpVolumeSlider.stepSize = 25f
            }
        }

        // The result is reported only when the finger lifts, so a drag produces one callback
        // rather than one per movement. The popup stays open, so each later release reports again.
        popupBinding.fpVolumeSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                when (config) {
                    AudioConfig.GAIN_EFFECT -> {
                        result(slider.value)
                    }
                    AudioConfig.PITCH_EFFECT -> {
                        // A reading of 0 maps to 0.01, the same result as a reading of 1. Any
                        // other reading is divided back by 100, for example 150 gives 1.5.
                        if(slider.value == 0f) {
                            result(0.01f)
                        } else {
                            result(0.01f * slider.value)
                        }                    }
                    AudioConfig.PLAYBACK_SPEED -> {
                        // This turns the slider stop back into a preset speed, for example 50
                        // gives 1f. A position that is not one of the five stops matches no branch
                        // and sends nothing.
                        when(slider.value) {
                            0f -> result(0.25f)
                            25f -> result(0.5f)
                            50f -> result(1f)
                            75f -> result(2.5f)
                            100f -> result(5f)
                        }
                    }
                }
            }
        })

        // This window is not kept in a variable, so nothing here closes it. It goes away only when
        // the user touches outside it.
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.elevation = 10f

        // The y offset of -220dp lifts the popup upward relative to the anchor's bottom edge.
        popupWindow.showAsDropDown(
            view,
            -activity.dpToPixelInt(0f),
            activity.dpToPixelInt(-220f)
        )
    }

    fun showAddVoice(view: View, result: (isImport: Boolean) -> Unit) {
        val popupBinding = PopupAddVoiceBinding.inflate(
            LayoutInflater.from(view.context))

        // The variable is declared as null first so the click lambdas can refer to the window
        // built below. By the time a button can be clicked, the window has already been assigned.
        var popupWindow : PopupWindow? = null

        popupBinding.pavImportButton.setOnClickListener {
            result(true)
            // The caller is notified before the popup closes.
            popupWindow?.dismiss()
        }

        popupBinding.pavTextButton.setOnClickListener {
            result(false)
            popupWindow?.dismiss()
        }

        popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.elevation = 10f

        // The offset shifts the menu 135dp left and 180dp up from the anchor's bottom-left corner.
        popupWindow?.showAsDropDown(
            view,
            -activity.dpToPixelInt(135f),
            activity.dpToPixelInt(-180f)
        )
    }

    /**
     * x and y are positions relative to the anchor. The menu is offset back by 97dp and 63dp so
     * that it appears up and to the left of that point.
     */
    fun showTagMenu(
        view: View,
        deleteResult: () -> Unit,
        renameResult: () -> Unit,
        playResult: () -> Unit,
        x: Float,
        y: Float
    ) {
        val popupBinding = PopupTagMenuBinding.inflate(
            LayoutInflater.from(view.context))

        // Uses the same deferred-assignment pattern as showAddVoice, so each of the three buttons
        // can close the window after calling its own callback.
        var popupWindow : PopupWindow? = null

        popupBinding.ptmPlayButton.setOnClickListener {
            playResult()
            popupWindow?.dismiss()
        }

        popupBinding.ptmDeleteButton.setOnClickListener {
            deleteResult()
            popupWindow?.dismiss()
        }

        popupBinding.ptmRenameButton.setOnClickListener {
            renameResult()
            popupWindow?.dismiss()
        }

        popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.elevation = 10f

        // The Float minus Int result is truncated by toInt(), so any fractional pixels in x and y
        // are dropped.
        popupWindow?.showAsDropDown(view, (x - activity.dpToPixelInt(97f)).toInt(), (y - activity.dpToPixelInt(63f)).toInt())
    }

    /**
     * Offers the camera or a photo import. The chosen callback runs, and then the popup dismisses
     * itself.
     */
    fun showChatMenu(view: View, cameraResult: () -> Unit, importResult: () -> Unit) {
        val popupBinding = PopupAddPhotoBinding.inflate(
            LayoutInflater.from(view.context))

        var popupWindow : PopupWindow? = null

        popupBinding.papCameraButton.setOnClickListener {
            cameraResult()
            popupWindow?.dismiss()
        }

        popupBinding.papImportPhotoButton.setOnClickListener {
            importResult()
            popupWindow?.dismiss()
        }

        popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.elevation = 10f

        // There is no horizontal shift; the menu is raised 185dp above the anchor's bottom edge.
        popupWindow?.showAsDropDown(
            view,
            activity.dpToPixelInt(0f),
            activity.dpToPixelInt(-185f)
        )
    }
}
