/*
 * Drives a text-to-speech screen: on creation it converts the repository's stored text to audio,
 * then publishes the resulting file, the target language name and any error as state. UI events
 * become one-shot actions. Playback, seeking and navigation events are passed straight through,
 * and saving copies the generated file into the documents path. Highlighting compares a playback
 * position with per-word timings and sends a freshly spanned copy of the text. The file field is
 * written by the conversion callback and read by SaveAudio, so a save requested before the
 * callback runs does nothing.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.Log
import com.miterio.translatorai.core.extensions.toSecondsDouble
import com.miterio.translatorai.core.repository.TextToSpeechRepository
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.repository.TranslatorRepository
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.RecordingState
import com.lannorex.translatorai.voice.managers.ConverterManager
import com.lannorex.translatorai.voice.network.WordInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TextToSpeechViewModel @Inject constructor(
	textToSpeechRepository: TextToSpeechRepository,
	private val preferencesManager: PreferencesManager,
	private val converterManager: ConverterManager,
	private val fileManager: FileManager,
	private val resourceProvider: ResourceProvider,
	private val translatorRepository: TranslatorRepository
) : BaseSharedViewModel<TTSStates, TTSActions, TTSEvents>() {

	private var file: File? = null
	/**
	 * Read once at construction; a null value is converted as an empty string.
	 */
	private var text: String? = textToSpeechRepository.getText()
	private var wordsInfoList: List<WordInfo> = listOf()
	private var wordsWithPositions: List<Pair<Int, Int>> = listOf()

	init {

		viewModelScope.launch {
			converterManager
				.convertTTS(
					text ?: "",
					translatorRepository.getTagOfLanguage(false),
					false
				) { res, file, errorTTS, info ->
					this@TextToSpeechViewModel.file = file
					// SetupText goes out only on success, but the state below is set either way,
					// so the screen still receives the error.
					if (errorTTS.isNullOrEmpty()) sendViewAction(TTSActions.SetupText(res))
					addFileToState(errorTTS, file)
				}
		}
		sendViewAction(TTSActions.UpdateRecordingState(RecordingState.OFF_RECORDING))
	}

	private fun addFileToState(error: String?, file: File?) {
		val lang = translatorRepository.getNameLanguageFromCode(
			preferencesManager.targetLanguage.toString()
		)
		// The error flag is true only for a non-empty message, and a null error becomes an empty
		// string in state.
		setViewState(
			TTSStates(!error.isNullOrEmpty(), lang,
				error ?: "", file)
		)
	}

	override fun obtainEvent(viewEvent: TTSEvents) {
		when (viewEvent) {
			is TTSEvents.PlayOrPause -> {
				// isPlaying true - значит запущено воспроизведение соответственно теперь пауза
				if (viewEvent.isPlaying) sendViewAction(
					TTSActions.UpdateRecordingState(
						RecordingState.PAUSE))
				// если не играет, то запускаем воспроизведение
				else sendViewAction(
					TTSActions.UpdateRecordingState(
						RecordingState.RECORDING))
			}
			TTSEvents.NavigateTranslate -> sendViewAction(TTSActions.NavigateFragment(
				com.miterio.translatorai.R.id.translateFragment))
			TTSEvents.SaveAudio -> {
				viewModelScope.launch {
					// Nothing to save until the conversion callback has delivered a file.
					val url = file?.let { Uri.fromFile(it) } ?: return@launch
					val pathDocs = fileManager.getDocsPath()
					// The generated audio's file Uri is copied into the documents directory;
					// success is reported only after this call returns.
					fileManager.createFile(url, pathDocs)
					sendViewAction(TTSActions.SuccessSaveAudio)
				}
			}
			is TTSEvents.UpdateHighlight -> startHighlighting(
				viewEvent.currentPosition,
				viewEvent.text
			)

			TTSEvents.Next5Sec -> {
				sendViewAction(TTSActions.Next5Sec)
			}
			TTSEvents.Back5Sec -> {
				sendViewAction(TTSActions.Back5Sec)
			}
			else -> {}
		}
	}

	/**
	 * Records each space-separated word's [start, end) range, searching past the previous word so
	 * repeats map to successive occurrences: "hi hi" gives (0,2) and (3,5).
	 */
	private fun setupWordPositions(text: String) {
		val words = text.split(" ")
		var currentPosition = 0
		wordsWithPositions = words.map { word ->
			val start = text.indexOf(word, currentPosition)
			val end = start + word.length
			currentPosition = end + 1
			Pair(start, end)
		}
	}

	private fun startHighlighting(currentPosition: Long, text: String) {
		val tick = currentPosition.toSecondsDouble()
		Log.d("TextToSpeechFragment", "tick: $tick")
		val spannableText = SpannableString(text)

		wordsInfoList.forEachIndexed { index, wordInfo ->
			val start = wordInfo.startTime.dropLast(1).toDouble()
			val end = wordInfo.endTime.dropLast(1).toDouble()
			// The range is inclusive, so a tick on a shared boundary matches two words.
			if (tick in start..end) {
				// Relies on timing entry i and position entry i describing the same word; a timing
				// list longer than the positions list throws here.
				val (startIndex, endIndex) = wordsWithPositions[index]
				spannableText.setSpan(
					BackgroundColorSpan(Color.TRANSPARENT),
					0, spannableText.length - 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				spannableText.setSpan(
					BackgroundColorSpan(
						resourceProvider.getColor(
							com.miterio.translatorai.resources.R.color.primary,
							null
						)
					),
					startIndex,
					endIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)

			}
		}
		// A new SpannableString is built on every call, so earlier highlights never carry over.
		sendViewAction(TTSActions.UpdateText(spannableText))
	}


}
