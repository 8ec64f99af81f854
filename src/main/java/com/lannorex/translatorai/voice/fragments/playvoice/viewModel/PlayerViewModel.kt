/*
 * Drives the audio player screen by turning view events into player actions and tracking which
 * audio file is shown, along with that file's voice tags from the database. On an update, init
 * compares the repository's current file with the cached one. It loads that file's tag row, builds
 * the first state, and loads the list of audio files used for next and back navigation. Track
 * switching moves an index in that list, sets the repository's file and reads the new file's tags
 * before the state shows it. Tag edits parse the stored bracketed strings, rewrite them and
 * replace the row.
 */
package com.lannorex.translatorai.voice.fragments.playvoice.viewModel

import androidx.lifecycle.viewModelScope
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.core.repository.FilesRepository
import com.miterio.translatorai.core.repository.TextToSpeechRepository
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.core.utils.filterAsAudio
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.voice.data.VoiceTagDao
import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity
import com.lannorex.translatorai.voice.managers.CacheAnimationManager
import com.lannorex.translatorai.voice.models.PlayerRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlayerViewModel @Inject constructor(
    private val filesRepository: FilesRepository,
    private val appDispatchers: AppDispatchers,
    private val textToSpeechRepository: TextToSpeechRepository,
    private val playerRepository: PlayerRepository,
    private val preferencesManager: PreferencesManager,
    private val voiceTagDao: VoiceTagDao,
    private val cacheAnimationManager: CacheAnimationManager,
    private val resourceProvider: ResourceProvider
) : BaseSharedViewModel<PlayerState, PlayerActions, PlayerEvents>(
    PlayerState()
) {

    // ─── Локальное состояние файла ────────────────────────────────────────────
    private var audio: File? = null
    /**
     * The filtered audio files and the current file's index in them; getAudioFiles sets both, and
     * nextTrack and backTrack move the index.
     */
    private var list = listOf<FileItemModel>()
    private var audioNow = 0
    /**
     * Holds no row or one row, the tag row of the current file; deleteTag and renameTag read its
     * first element.
     */
    private var tags = listOf<VoiceTagEntity>()

    // ─── Обработка событий ───────────────────────────────────────────────────
    override fun obtainEvent(viewEvent: PlayerEvents) {
        when (viewEvent) {
            is PlayerEvents.UpdateAudioIfNeed -> init()

            // транспортные элементы
            PlayerEvents.Continue   -> sendViewAction(PlayerActions.Continue)
            PlayerEvents.Pause      -> sendViewAction(PlayerActions.Pause)
            PlayerEvents.Stop       -> sendViewAction(PlayerActions.Stop)
            PlayerEvents.Next5Sec   -> sendViewAction(PlayerActions.Next5Sec)
            PlayerEvents.Back5Sec   -> sendViewAction(PlayerActions.Back5Sec)
            PlayerEvents.NextTrack  -> nextTrack()
            PlayerEvents.BackTrack  -> backTrack()

            // действия с UI / сервисы
            PlayerEvents.TranslateAudio -> translateAudio()
            // Hands the repository's current file to the text-to-speech repository; nothing
            // happens when it has no file.
            PlayerEvents.SetupText      -> playerRepository.getAudio()?.let(textToSpeechRepository::setupTextFromAudio)
            PlayerEvents.OrderButtonClicked -> setupRepeat()
            PlayerEvents.AudioToText    -> {
                // Clearing the cached file makes the next UpdateAudioIfNeed see a mismatch and
                // rebuild the state, even for the same file.
                audio = null
                sendViewAction(PlayerActions.NavigateToSelectLanguage(false))
            }

            // теги
            is PlayerEvents.DeleteTag -> deleteTag(viewEvent.tagTime)
            is PlayerEvents.RenameTag -> renameTag(viewEvent.tagTime, viewEvent.newName)

            // кэш анимации и ошибки
            is PlayerEvents.SaveAnimInCache -> {
                val arr = viewEvent.shortArray
                if (arr != null) {
                    // The animation cache is keyed by file name; with no file, toString on the
                    // null name gives the key "null".
                    cacheAnimationManager.setAnimationData(arr, audio?.name.toString())
                }
            }
            PlayerEvents.ShowErrorSTT -> {
                sendViewAction(
                    PlayerActions.ShowErrorSTT(
                        resourceProvider.getString(R.string.error_message_speech_to_text_files)
                    )
                )
            }
        }
    }

    // ─── Логика экрана ───────────────────────────────────────────────────────
    private fun init() {
        // The order button is refreshed on every update, even when the file has not changed.
        sendViewAction(PlayerActions.SetupOrderButton(preferencesManager.inOrderAudio))

        // Rebuilding only when the repository's file differs from the cached one keeps repeated
        // UpdateAudioIfNeed events from reloading the tags and the file list.
        if (audio != playerRepository.getAudio()) {
            audio = playerRepository.getAudio()
            getTags(audio?.name.toString()) {
                // как только подгрузились теги — строим первый стейт
                setupFirstState(audio)
            }
        }
    }

    /**
     * The callback runs on the io dispatcher, exactly once, whether or not a tag row exists. A file
     * without a row gets no tags, not the previous file's.
     */
    private fun getTags(audioName: String, resultTags: () -> Unit) = viewModelScope.launch(appDispatchers.io) {
        voiceTagDao.getTagByFileName(audioName)?.let { fav ->
            tags = listOf(fav)
            resultTags()
        } ?: run { tags = emptyList(); resultTags() }
    }

    private fun deleteTag(tagTime: Long) = viewModelScope.launch(appDispatchers.io) {
        // Tags and names are stored as list text, for example tags "[1200, 5400]" and names
        // "[Intro, Chorus]". Dropping the first and last characters strips the brackets before
        // splitting on ", ".
        val fav = tags.first()
        val newTags = fav.tags.drop(1).dropLast(1).split(", ").mapNotNull { part ->
            part.takeIf { it.isNotBlank() }?.toLong()
        }.toMutableList().filter { it != tagTime }
        // Names pair with tags by position, so the deleted tag's name goes with it.
        val index = fav.tags.drop(1).dropLast(1).split(", ").indexOf(tagTime.toString())
        // Example: deleting 5400 from the row above gives index 1, newTags [1200] and newNames
        // [Intro]. A tag time that is not present gives index -1, so every name is kept.
        val newNames = fav.names.drop(1).dropLast(1).split(", ").filterIndexed { i, _ -> i != index }

        // The row is deleted and re-added with the same id instead of being updated in place, and
        // the new row is kept so that the next edit starts from it.
        voiceTagDao.deleteByFileName(fav.fileName.toString())
        voiceTagDao.addTag(
            VoiceTagEntity(
                id = fav.id,
                fileName = fav.fileName,
                tags = newTags.toString(),
                names = newNames.toString()
            ).also { tags = listOf(it) }
        )
    }

    private fun renameTag(tagTime: Long, newName: String) = viewModelScope.launch(appDispatchers.io) {
        val fav = tags.first()
        val positions = fav.tags.drop(1).dropLast(1).split(", ")
            .mapNotNull { it.takeIf(String::isNotBlank)?.toLong() }

        // Each tag time equal to tagTime replaces the row, and its name is found by the same
        // index. Example: renaming 5400 to Bridge turns "[Intro, Chorus]" into "[Intro, Bridge]".
        for (i in positions.indices) {
            if (positions[i] == tagTime) {
                val newNames = fav.names.drop(1).dropLast(1).split(", ")
                    .mapIndexed { index, name -> if (i == index) newName else name }

                // Same replace pattern as deleteTag, the new row kept as well; the tag times are
                // written back unchanged.
                voiceTagDao.deleteByFileName(fav.fileName.toString())
                voiceTagDao.addTag(
                    VoiceTagEntity(
                        id = fav.id,
                        fileName = fav.fileName,
                        tags = fav.tags,
                        names = newNames.toString()
                    ).also { tags = listOf(it) }
                )
            }
        }
    }

    private fun translateAudio() {
        // The source-language flag is set before navigating, and this path passes true to the
        // navigation action where AudioToText passes false.
        preferencesManager.isSourceLanguage = true
        audio = null
        // The state's file is cleared along with the cached one, so the next init rebuilds both.
        updateViewState { it.copy(file = audio) }
        sendViewAction(PlayerActions.NavigateToSelectLanguage(true))
    }

    private fun setupRepeat() {
        // Flips the stored in-order flag and sends the new value to the button.
        preferencesManager.inOrderAudio = !preferencesManager.inOrderAudio
        sendViewAction(PlayerActions.SetupOrderButton(preferencesManager.inOrderAudio))
    }

    /**
     * Базовый стейт для экрана плеера при смене файла.
     * Также подгружаем кэш анимации.
     */
    private fun setupFirstState(file: File?) {
        // With no current file, the state stays unchanged and no file list is loaded.
        file ?: return
        // getAudioFiles runs on io in its own coroutine, so the buttons may be set after the state
        // update below.
        getAudioFiles(file)

        // The tags here were just set by getTags, because setupFirstState runs inside its
        // callback.
        updateViewState { state ->
            state.copy(
                file = file,
                name = file.name,
                isNextAudio = false,
                tags = tags,
                cacheAnimation = cacheAnimationManager.getShortArray(file.name)
            )
        }
    }

    private fun backTrack() {
        // Example: with audioNow at 3, the previous file is list[2]. The index and the buttons
        // change at once, while the tag read and the state update finish later on io.
        val index = audioNow - 1
        val backModel = list[index]
        // The state gets the new file's own tags, read before it is shown.
        getTags(backModel.file.name) {
            updateViewState {
                it.copy(
                    file = backModel.file,
                    name = backModel.file.name,
                    isNextAudio = true,
                    tags = tags
                )
            }
        }
        // The cached audio field is left as it was, so a later UpdateAudioIfNeed finds the
        // repository's file different and rebuilds the first state for it.
        playerRepository.setAudio(backModel.file)
        audioNow = index
        setupNextBackButtons(index)
    }

    private fun nextTrack() {
        // Mirrors backTrack one step forward, for example from index 3 to list[4].
        val index = audioNow + 1
        val nextModel = list[index]
        // The state gets the new file's own tags, read before it is shown.
        getTags(nextModel.file.name) {
            updateViewState {
                it.copy(
                    file = nextModel.file,
                    name = nextModel.file.name,
                    isNextAudio = true,
                    tags = tags
                )
            }
        }
        playerRepository.setAudio(nextModel.file)
        audioNow = index
        setupNextBackButtons(index)
    }

    private fun getAudioFiles(file: File) = viewModelScope.launch(appDispatchers.io) {
        // When the filter returns null, the list, the index and the buttons stay as before.
        val filter = filesRepository.getAllFiles().filterAsAudio() ?: return@launch
        list = filter
        // If several entries equal the file, the last one sets the index; if none matches,
        // audioNow keeps its old value.
        list.forEachIndexed { i, m -> if (m.file == file) audioNow = i }

        setupNextBackButtons(audioNow)
    }

    private fun setupNextBackButtons(position: Int) {
        // Example: with 5 files, position 4 blocks Next and position 0 blocks Back, and a single
        // file blocks both.
        if (position + 1 >= list.size) sendViewAction(PlayerActions.BlockNext(true))
        else sendViewAction(PlayerActions.BlockNext(false))

        if (position <= 0) sendViewAction(PlayerActions.BlockBack(true))
        else sendViewAction(PlayerActions.BlockBack(false))
    }
}
