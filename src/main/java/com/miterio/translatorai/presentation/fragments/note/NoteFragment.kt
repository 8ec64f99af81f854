/*
 * Shows a note editor whose text can be saved, translated or read aloud. Creating the view turns
 * the toolbar save button off, reads launch arguments to choose between editing a file and writing
 * a new note, and starts collecting view-model actions. It then attaches the toolbar listener and
 * the text watcher. Toolbar clicks become NoteEvents for noteViewModel, and the NoteActions it
 * emits fill the field, show toasts, close the progress dialog or navigate. fileText and
 * isNewNoteMode are shared by argument setup, the watcher and action handling to decide when
 * saving is allowed.
 */
package com.miterio.translatorai.presentation.fragments.note

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.hideKeyboard
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.navigateUp
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.databinding.FragmentNoteBinding
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.note.viewmodel.NoteActions
import com.miterio.translatorai.presentation.fragments.note.viewmodel.NoteEvents
import com.miterio.translatorai.presentation.fragments.note.viewmodel.NoteViewModel
import com.miterio.translatorai.presentation.helper.SnackbarHelper
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment<FragmentNoteBinding>() {

    companion object {
        const val TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE = "TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE"
        const val TEXT_PRINT_FRAGMENT_CURRENT_TEXT = "TEXT_PRINT_FRAGMENT_CURRENT_TEXT"
        const val IS_NEW_NOTE = "IS_NEW_NOTE"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoteBinding
        get() = FragmentNoteBinding::inflate

    @Inject
    lateinit var noteViewModel: NoteViewModel

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var snackBarHelper: SnackbarHelper

    @Inject
    lateinit var trialLimitsManager: TrialLimitsManager

    /**
     * Baseline text for edit mode: save is enabled only when the field differs from it and is
     * non-empty. For example, with "abc" loaded, typing "abcd" enables save and deleting back to
     * "abc" disables it.
     */
    private var fileText = ""

    /**
     * Selects SaveTextInNewNote over SaveText, and in new-note mode any non-empty text allows
     * saving.
     */
    private var isNewNoteMode = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save starts off and is turned on only by the watcher or by a passed text argument.
        ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(false))

        // Runs before setupUi, so the setText during argument setup fires no watcher, and the save
        // state for passed text is sent explicitly there instead.
        setupFragmentState()

        setupActions()

        setupToolbar()

        setupUi()
    }

    private fun setupUi() = binding.apply {
        fnInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field always disables save in both modes.
                if (isNewNoteMode) {
                    ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(s.toString().isNotEmpty()))
                } else {
                    ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(fileText != s.toString() && s.toString().isNotEmpty()))
                }

                // Translate and speech buttons need non-empty text, whatever the mode.
                ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateConvertButtons(s.toString().isNotEmpty()))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setupToolbar() {
        attachToolbarListenerOnLifecycleOwner { event ->
            when (event) {
                ToolbarEvents.OnSaveButtonClicked -> {
                    // In the shown code, only the SuccessSave action cancels this dialog.
                    dialogHelper.showProgressDialog()

                    requireActivity().hideKeyboard(binding.fnInputText)

                    if (isNewNoteMode) {
                        noteViewModel.obtainEvent(NoteEvents.SaveTextInNewNote(binding.fnInputText.text.toString()))
                    } else {
                        noteViewModel.obtainEvent(NoteEvents.SaveText(binding.fnInputText.text.toString()))
                    }
                }

                ToolbarEvents.OnTranslateButtonClick -> {
                    // The first lambda sends the translate navigation event and the second only
                    // hides the keyboard.
                    trialLimitsManager.handleTranslatorLimit(
                        { noteViewModel.obtainEvent(NoteEvents.NavigateTranslateText(binding.fnInputText.text.toString())) }, {
                        requireActivity().hideKeyboard(binding.fnInputText)
                    })
                }

                ToolbarEvents.OnTTSButtonClick -> {
                    // The speech event is sent only from this callback, so nothing is requested
                    // when the callback does not run.
                    permissionsManager.handleInternetConnection {
                        noteViewModel.obtainEvent(NoteEvents.SetupTTS(binding.fnInputText.text.toString()))
                    }
                }

                else -> {}
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setupFragmentState() = binding.apply {
        // Typed getSerializable is only available from API 33
        val isNewNote = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(IS_NEW_NOTE, Boolean::class.javaObjectType)
        } else {
            arguments?.getSerializable(IS_NEW_NOTE) as? Boolean
        }
        // Without the flag, isNewNoteMode stays false, and the title changes only for a true flag.
        if (isNewNote != null) {
            isNewNoteMode = isNewNote
            if (isNewNoteMode) (requireActivity() as AppCompatActivity).supportActionBar?.title =
                getString(com.miterio.translatorai.resources.R.string.fragment_note_new)
        }

        val file = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE, File::class.java)
        } else {
            arguments?.getSerializable(TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE) as? File
        }
        // The view model loads the file through SetupText, and the field is filled later by a
        // SetText action. The title becomes the file name without its extension, so "notes.txt"
        // shows "notes".
        file?.also {
            noteViewModel.obtainEvent(NoteEvents.SetupText(it))

            (requireActivity() as AppCompatActivity).supportActionBar?.title =
                it.nameWithoutExtension
        }

        val text = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(TEXT_PRINT_FRAGMENT_CURRENT_TEXT, String::class.java)
        } else {
            arguments?.getSerializable(TEXT_PRINT_FRAGMENT_CURRENT_TEXT) as? String
        }
        // Passed text forces new-note mode and the new-note title, overriding any flag or file
        // title set above.
        text?.also {
            (requireActivity() as AppCompatActivity).supportActionBar?.title =
                getString(com.miterio.translatorai.resources.R.string.fragment_note_new)

            // Empty text still continues after the dialog: the callback is empty, and save stays
            // off through the following line.
            if (it.isEmpty()) dialogHelper.showEmptyRecognize {
            }

            isNewNoteMode = true

            ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(it.isNotEmpty()))

            // Recording the text as baseline matters only if the mode is later switched; in
            // new-note mode the watcher ignores fileText.
            fileText = it

            fnInputText.setText(it)
        }
    }

    private fun setupActions() {
        // Actions are collected only while the view is started, and collection restarts each time
        // the view is started again.
        repeatOnStarted {
            noteViewModel.viewActions().collect {
                when (it) {
                    is NoteActions.ShowToast -> {
                        Toast.makeText(context, it.text, Toast.LENGTH_SHORT).show()
                    }

                    is NoteActions.SuccessSave -> {
                        dialogHelper.cancelCurrentDialog()

                        navigateUp()
                    }

                    is NoteActions.SetText -> {
                        // The baseline is updated before setText so the edit-mode watcher sees no
                        // difference for the loaded text.
                        fileText = it.text

                        binding.fnInputText.setText(it.text)

                        // Sent after setText so it overrides whatever the watcher just sent, which
                        // in new-note mode would enable save for non-empty text.
                        ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(false))
                    }

                    is NoteActions.NavigateTranslateText -> {
                        navigate(R.id.translateFragment)
                    }

                    is NoteActions.NavigateSelectLanguages -> {
                        // Opens language selection with the flag pair as its argument.
                        navigate(R.id.selectLanguageFragment, "TEXT_TO_SPEECH_STATE" to true)
                    }
                }
            }
        }
    }
}
