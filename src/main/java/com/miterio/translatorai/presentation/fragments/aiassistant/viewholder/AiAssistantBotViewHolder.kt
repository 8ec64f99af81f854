/*
 * Renders one assistant reply in the chat list. The reply is shown as a static first message, a
 * slow waiting animation, a typing animation of LaTeX converted to HTML, or already generated
 * text, and the action buttons are shown or hidden to match. User actions and the end of typing go
 * back through nullable callback properties that the owner assigns. While a reply types, a layout
 * listener asks for a scroll to the bottom on each layout change. A repeating pulse on a
 * main-looper Handler runs while the message is speaking, and animationRunning and
 * animationRunnable track it across rebinds of the same holder.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.convertLatexToHtml
import com.miterio.translatorai.core.extensions.setOnSingleClickListener
import com.miterio.translatorai.features.ai_assistant.databinding.ItemBotMessageBinding
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.utils.AnimateTextView

class AiAssistantBotViewHolder(private val binding: ItemBotMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Receives the text the view shows at that moment, either when typing ends or when the stop
     * button cuts it short, so the text may be partial.
     */
    var generatedFinished: ((message: ChatUIModel, text: String) -> Unit)? = null

    var regenerateMessage: ((message: ChatUIModel) -> Unit)? = null
    var copyMessage: ((message: ChatUIModel) -> Unit)? = null
    var soundMessage: ((message: ChatUIModel) -> Unit)? = null
    var exportMessage: ((message: ChatUIModel) -> Unit)? = null
    var stopSoundMessage: ((message: ChatUIModel) -> Unit)? = null
    var scrollToBottom: ((needScroll: Boolean) -> Unit)? = null
    /**
     * Pulse scheduling goes through this one Handler so that removeCallbacks in bindSpeaking can
     * cancel the repeating runnable.
     */
    private val animationHandler = Handler(Looper.getMainLooper())

    private var animationRunning = false
    private var animationRunnable: Runnable? = null
    private var layoutListener: View.OnLayoutChangeListener? = null

    /**
     * Click handlers are set again on each bind so that they capture the current message, since a
     * recycled holder would otherwise act on its previous item.
     */
    fun bind(message: ChatUIModel): ItemBotMessageBinding = binding.apply {
        bindMessage(message)
        bindSpeaking(message)
        ibmRegenerateButton.setOnClickListener {
            regenerateMessage?.invoke(message)
        }
        ibmCopyButton.setOnClickListener {
            copyMessage?.invoke(message)
        }
        ibmStopButton.setOnClickListener {
            // The animation is closed before the text is read, and that text is reported as the
            // result.
            ibmBotMessageText.closeAnimation()
            generatedFinished?.invoke(message, ibmBotMessageText.text.toString())
        }
        ibmExportButton.setOnClickListener {
            exportMessage?.invoke(message)
        }
    }


    private fun bindMessage(message: ChatUIModel): ItemBotMessageBinding = binding.apply {
        // A recycled holder may still carry the listener from an earlier typing animation, so it
        // is detached here to stop scroll requests for a stale message.
        layoutListener?.let { ibmBotMessageText.removeOnLayoutChangeListener(it) }
        layoutListener = null
        // isFirstMessage is checked before isWaiting, so a first message that is also waiting
        // shows plain text.
        if (message.isFirstMessage) {
            binding.ibmBotMessageText.setText(message.message)
            ibmRegenerateButton.beGone()
            ibmStopButton.beGone()
            ibmCopyButton.beVisible()
            ibmSoundButton.beVisible()
            ibmExportButton.beVisible()
        } else if (message.isWaiting) {
            // Waiting replies animate with a 300L step, against 30L for real replies, and hide
            // every action button.
            ibmBotMessageText.animateText(message.message, 300L, withoutStop = true)
            ibmStopButton.beGone()
            ibmRegenerateButton.beGone()
            ibmCopyButton.beGone()
            ibmSoundButton.beGone()
            ibmExportButton.beGone()
        } else {
            // A reply that is not yet generated is still being typed, and each layout change while
            // the text grows requests a scroll to the bottom.
            if (!message.isGenerated) {
                val convertedText = message.message.convertLatexToHtml()
                val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    scrollToBottom?.invoke(true)
                }
                layoutListener = listener
                binding.ibmBotMessageText.addOnLayoutChangeListener(listener)
                // When typing finishes, the listener is detached before the result is reported, so
                // scrolling stops once the text is complete.
                ibmBotMessageText.animateText(convertedText, 30L, onFinishAction = {
                    ibmBotMessageText.removeOnLayoutChangeListener(listener)
                    generatedFinished?.invoke(message, ibmBotMessageText.text.toString())
                })

            } else {
                // Generated replies are shown in full with the animation closed, so a rebind does
                // not replay the typing.
                binding.ibmBotMessageText.setText(message.message)
                binding.ibmBotMessageText.closeAnimation()
            }
            bindGenerated(message.isGenerated)
        }
        bindSpeaking(message)
    }


    /**
     * Stop is the inverse of the other four buttons: during typing only stop shows, and afterwards
     * regenerate, copy, sound and export show.
     */
    fun bindGenerated(isGenerated: Boolean): ItemBotMessageBinding = binding.apply {
        ibmStopButton.beVisibleIf(!isGenerated)
        ibmRegenerateButton.beVisibleIf(isGenerated)
        ibmCopyButton.beVisibleIf(isGenerated)
        ibmSoundButton.beVisibleIf(isGenerated)
        ibmExportButton.beVisibleIf(isGenerated)
    }

    fun bindSpeaking(message: ChatUIModel): ItemBotMessageBinding = binding.apply {
        // The click reads isSpeaking as it was bound, so the owner must rebind with the new state
        // for the button to toggle.
        ibmSoundButton.setOnSingleClickListener {
            if (!message.isSpeaking) {
                soundMessage?.invoke(message)
            } else {
                stopSoundMessage?.invoke(message)
            }
        }
        if (message.isSpeaking) {
            ibmSoundButton.setBackgroundResource(R.drawable.bg_chatbot_stop)
            ibmSoundImage.setImageResource(R.drawable.ic_stop_voice)
            // Without this check, each rebind while speaking would post another parallel pulse
            // loop.
            if (!animationRunning) {
                animationRunning = true

                animationRunnable = object : Runnable {
                    override fun run() {
                        animateCardViews()

                        // The runnable reposts itself and repeats every 1000 ms until
                        // removeCallbacks runs in the else branch.
                        animationHandler.postDelayed(this, 1000)
                    }
                }

                animationHandler.post(animationRunnable!!)
            }
        } else {
            if (animationRunning) {
                animationRunning = false
                animationHandler.removeCallbacks(animationRunnable!!)
                // Clearing the runnable means a later speaking bind builds a new loop.
                animationRunnable = null
            }
            ibmSoundButton.setBackgroundResource(R.drawable.bg_chatbot_button)
            ibmSoundImage.setImageResource(R.drawable.ic_chatbot_sound)
        }
    }

    /**
     * In one pulse, the first container fades to 0.5 over 300 ms, then the second fades to 0.3
     * over 300 ms, and after 500 ms both fade to zero over 300 ms and are hidden.
     */
    private fun animateCardViews(): ItemBotMessageBinding = binding.apply {
        ibmStopContainerFirst.beVisible()
        ibmStopContainerFirst.alpha = 0f
        ibmStopContainerFirst.animate().alpha(0.5F).setDuration(300).withEndAction {
            ibmStopContainerSecond.beVisible()
            ibmStopContainerSecond.alpha = 0f
            ibmStopContainerSecond.animate().alpha(0.3F).setDuration(300).withEndAction {
                Handler(Looper.getMainLooper()).postDelayed({
                    ibmStopContainerSecond.animate().alpha(0F).setDuration(300).withEndAction {
                        ibmStopContainerSecond.beGone()
                    }.start()
                    ibmStopContainerFirst.animate().alpha(0F).setDuration(300).withEndAction {
                        ibmStopContainerFirst.beGone()
                    }.start()
                }, 500)
            }.start()
        }.start()
    }
}
