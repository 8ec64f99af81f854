/*
 * Runs the AI chat screen: it turns taps, adapter callbacks and activity results into
 * AIAssistantEvents sent through viewModel.obtainEvent. It collects two streams from the view
 * model: viewStates, which draws the chat list and enables or disables input, and viewActions,
 * which triggers one-off work such as speech, navigation, the premium dialog, camera or file
 * pickers and the image preview dialog. The scroll listener and generatedFinished write
 * isAutoScrollEnabled, and scrollToBottom reads it to decide whether the list follows new text.
 * onViewCreated creates the speech engine first and attaches the adapter callbacks before any
 * state is collected.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.hideKeyboard
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.helpers.ToastHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.features.ai_assistant.databinding.FragmentAiAssistantBinding
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.aiassistant.adapter.AiAssistantAdapter
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.presentation.fragments.aiassistant.model.TypeMessage
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AIAssistantActions
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AIAssistantEvents
import com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel.AiAssistantViewModel
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import com.lannorex.translatorai.voice.helpers.PopupHelpers
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * The Hilt base class is typed by the binding class, and bindingInflater near the end tells it how
 * that binding is inflated.
 */
@AndroidEntryPoint
class AiAssistantFragment :
    Hilt_AiAssistantFragment<FragmentAiAssistantBinding>(),
    TextToSpeech.OnInitListener {

    @Inject
    lateinit var viewModel: AiAssistantViewModel

    @Inject
    lateinit var popupHelpers: PopupHelpers

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var toastHelper: ToastHelper

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var trialLimitsManager: TrialLimitsManager

    /**
     * Created anew on every view creation and shut down only in onDestroy, so soundText's non-null
     * assertions depend on setupTextToSpeech having run first.
     */
    private var tts: TextToSpeech? = null
    /**
     * Held by the fragment rather than the view, so the same adapter and its list are attached
     * again when the view is recreated.
     */
    var adapter = AiAssistantAdapter()
    private var requestImage: Bitmap? = null
    /**
     * Also serves as a sent-once flag, because setupState only sends the argument question while
     * this is still empty.
     */
    private var questionWithImage = ""
    private var isAutoScrollEnabled = true
    /**
     * Keeps the registered observer so a later setupRV call can unregister it before adding a new
     * one, which prevents stacked duplicate observers.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment is started.
     */
    private val launchCameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The picture comes from the result's "data" extra, and a cancelled or failed result
            // sends no event.
            val imageBitmap = activityResult.data?.extras?.get("data") as Bitmap
            viewModel.obtainEvent(AIAssistantEvents.ResultCamera(imageBitmap))
        }
    }


    private val launchImportFileResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The uri may be null and is passed to the view model unchanged.
            val uri = activityResult.data?.data
            viewModel.obtainEvent(AIAssistantEvents.ImportImage(uri))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTextToSpeech()
        setupRV()
        setupState()
        setupActions()
        setupToolbar()
    }

    /**
     * Any earlier engine is shut down before a new one is made, since a recreated view calls this
     * again on the same fragment.
     */
    private fun setupTextToSpeech() {
        tts?.shutdown()
        tts = TextToSpeech(requireContext(), this)
    }

    private fun setupRV() {
        binding.fcRVChat.adapter = adapter
        binding.fcRVChat.layoutManager = LinearLayoutManager(context)
        adapter.generatedFinished = generatedFinished
        adapter.copyMessage = copyMessage
        adapter.regenerateMessage = regenerateMessage
        adapter.soundMessage = soundMessage
        adapter.exportMessage = exportMessage
        adapter.stopSoundMessage = stopSoundMessage
        adapter.scrollToBottom = scrollToBottom

        // Both the unregister and the register target the same adapter instance, so only one
        // insert observer is active at a time.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        binding.fcRVChat.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // The last index is itemCount minus one: five items scroll to position 4, and an
                // empty list gives -1, which skips the scroll.
                val lastVisiblePosition = (binding.fcRVChat.adapter?.itemCount ?: 0) - 1
                if (lastVisiblePosition >= 0) {
                    binding.fcRVChat.scrollToPosition(lastVisiblePosition)
                }
            }
        }.also { dataObserver = it })
        binding.fcRVChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleView =
                    layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
                // Автопрокрутка включена, пока низ последнего видимого элемента не выходит за список
                lastVisibleView?.let { view ->
                    if (view.bottom <= recyclerView.height) {
                        isAutoScrollEnabled = true
                    } else {
                        isAutoScrollEnabled = false
                    }
                }
            }
        })
    }

    /**
     * Turns auto-scroll back on when a reply finishes so the next reply again follows the bottom,
     * even if the user had scrolled up.
     */
    private val generatedFinished: (message: ChatUIModel, lastVisibleText: String) -> Unit =
        { message, lastVisibleText ->
            isAutoScrollEnabled = true
            viewModel.obtainEvent(AIAssistantEvents.GeneratedFinished(message, lastVisibleText))
        }
    /**
     * Copies only the message text under a fixed clip label, then shows the copy toast.
     */
    private val copyMessage: (message: ChatUIModel) -> Unit = { message ->
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("label", message.message)
        clipboard.setPrimaryClip(clip)
        toastHelper.showCopyToast()
    }
    private val regenerateMessage: (message: ChatUIModel) -> Unit = { message ->
        viewModel.obtainEvent(AIAssistantEvents.RegenerateMessage(message))
    }
    private val soundMessage: (message: ChatUIModel) -> Unit = { message ->
        viewModel.obtainEvent(AIAssistantEvents.SoundMessage(message))
    }
    private val exportMessage: (message: ChatUIModel) -> Unit = { message ->
        viewModel.obtainEvent(AIAssistantEvents.ExportMessage(message))
    }
    /**
     * Speech is stopped on the engine first, and only then is the view model told to update the
     * message state.
     */
    private val stopSoundMessage: (message: ChatUIModel) -> Unit = { message ->
        tts?.stop()
        viewModel.obtainEvent(AIAssistantEvents.StopSoundMessage(message))
    }
    /**
     * Nothing happens unless the caller asks for a smooth scroll and the user has not scrolled
     * away; the work is posted so it runs after the pending layout.
     */
    private val scrollToBottom: (smooth: Boolean) -> Unit = { smooth ->
        if (smooth && isAutoScrollEnabled) {
            binding.fcRVChat.post {
                val layoutManager =
                    binding.fcRVChat.layoutManager as LinearLayoutManager
                val lastPosition = (binding.fcRVChat.adapter?.itemCount ?: 0) - 1

                if (lastPosition >= 0) {
                    // This first scroll puts the last item at the top, so it gets laid out and
                    // findViewByPosition can return its view.
                    layoutManager.scrollToPositionWithOffset(lastPosition, 0)

                    // Получаем View последнего элемента
                    val lastViewHolder =
                        layoutManager.findViewByPosition(lastPosition)

                    if (lastViewHolder != null) {
                        val childHeight = lastViewHolder.measuredHeight
                        val recyclerHeight = binding.fcRVChat.measuredHeight

                        // Рассчитываем смещение для показа всего последнего элемента
                        val offset = recyclerHeight - childHeight
                        layoutManager.scrollToPositionWithOffset(lastPosition, offset)
                    }
                }
            }
        }
    }

    private fun setupState() {
        viewModel.obtainEvent(AIAssistantEvents.LoadFirstState)
        if (arguments != null) {
            // A question passed in the arguments is sent once together with the image stored at
            // filesDir/tempImage.jpeg; if that file can't be decoded, decodeFile returns null and
            // the message has no image.
            val question = requireArguments().getString("QUESTION_WITH_IMAGE")
            // Sent once: the view recreated on return to this screen finds the question already asked.
            if (question != null && questionWithImage.isEmpty()) {
                questionWithImage = question
                requestImage = BitmapFactory.decodeFile(requireContext().filesDir.path + "/tempImage.jpeg")
                val model = ChatUIModel(TypeMessage.USER, questionWithImage, requestImage)
                viewModel.obtainEvent(AIAssistantEvents.SendMessage(message = model))
            }
        }

        repeatOnStarted {
            viewModel.viewStates().collect { viewStates ->

                viewStates ?: return@collect

                // Typing and the add button are enabled only while the last message in the list
                // has isGenerated set, so the user can't send input while that flag is false.
                binding.textInputLayout.isEnabled =
                    viewStates.chatInfo[viewStates.chatInfo.size - 1].isGenerated
                binding.fcAddButton.isEnabled =
                    viewStates.chatInfo[viewStates.chatInfo.size - 1].isGenerated

                adapter.submitList(viewStates.chatInfo.toMutableList())

                // The toolbar's remaining trial-attempts count is refreshed on every state, so it
                // changes after each send.
                ToolbarEventsManager.sendEvent(ToolbarEvents.UpdateTrialChatsAttemptsCount(trialLimitsManager.howManyChatsAttemptsLeft()))

            }
        }

    }

    private fun setupToolbar() {
        // Only the prompt button click is handled here; other toolbar events are ignored.
        attachToolbarListenerOnLifecycleOwner { event ->
            if (event is ToolbarEvents.OnPromptButtonClick) {
                viewModel.obtainEvent(AIAssistantEvents.GoToPrompts)
            }
        }
    }

    private fun setupActions() {
        binding.fcAddButton.setOnClickListener {
            requireContext().hideKeyboard(binding.root)
            popupHelpers.showChatMenu(it,
                cameraResult = {
                    viewModel.obtainEvent(AIAssistantEvents.OpenCameraIntent)
                },
                importResult = {
                    viewModel.obtainEvent(AIAssistantEvents.OpenFileImportIntent)
                },
            )

        }
        // Blank input is not sent, but the field is cleared in either case.
        binding.textInputLayout.setEndIconOnClickListener {
            if (binding.textInputLayout.editText?.text.toString() != "") {
                val model = ChatUIModel(TypeMessage.USER, binding.textInputLayout.editText?.text.toString())
                viewModel.obtainEvent(AIAssistantEvents.SendMessage(model))
            }
            binding.textInputLayout.editText?.setText("")
        }
        repeatOnStarted {
            // Maps each one-off action to a fragment call, because starting intents, showing
            // dialogs, navigating and speaking all need the fragment's context.
            viewModel.viewActions().collect { action ->
                when (action) {
                    is AIAssistantActions.SoundText -> {
                        soundText(action.message.message, action.message.position)
                    }

                    is AIAssistantActions.NavigatePrompts -> {
                        navigate(R.id.promptsFragment)
                    }

                    is AIAssistantActions.NavigateToTextPreview -> {
                        navigate(
                            R.id.noteFragment,
                            Pair("TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE", action.file)
                        )
                    }

                    is AIAssistantActions.ShowPremium -> {
                        showPremium()
                    }

                    is AIAssistantActions.OpenFileImportIntent -> {
                        openFileImportIntent()
                    }

                    is AIAssistantActions.OpenCamera -> {
                        openCameraImportIntent()
                    }

                    is AIAssistantActions.ShowPreviewImageImport -> {
                        showPreviewImageImport(action.image)
                    }
                }
            }
        }
    }


    /**
     * The utterance id is the message position that soundText stored as text, so parsing it gives
     * back the index for SoundEnd; the callback comes from the speech engine, so the event is sent
     * on the UI thread.
     */
    private val utteranceListener =
        TextToSpeech.OnUtteranceCompletedListener { utteranceId ->
            requireActivity().runOnUiThread {
                val index = Integer.parseInt(utteranceId)
                viewModel.obtainEvent(AIAssistantEvents.SoundEnd(index))
            }
        }

    /**
     * QUEUE_FLUSH drops any speech in progress, so one message plays at a time; for example,
     * position 3 is queued with id "3" and later ends with SoundEnd(3).
     */
    fun soundText(text: String, indexMessage: Int) {
        tts!!.setOnUtteranceCompletedListener(utteranceListener)
        tts!!.language = Locale.getDefault()
        val params = HashMap<String, String>()
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = indexMessage.toString()
        tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, params)
        tts!!.setSpeechRate(1f)
    }

    override fun onInit(status: Int) {

    }

    /**
     * Opens the premium screen as a dialog on the activity's fragment manager with an empty
     * argument array.
     */
    fun showPremium() {
        PremiumFragment.newInstance(emptyArray())
            .show(requireActivity().supportFragmentManager, PremiumFragment::class.simpleName)
    }

    fun openFileImportIntent() {
        intentManager.startImportImageIntent(launchImportFileResult)
    }

    /**
     * The dialog starts with whatever the user has already typed; on confirm the input field is
     * cleared and the edited text is sent together with the image.
     */
    fun showPreviewImageImport(image: Bitmap) {
        dialogHelper.showImportImageDialog(binding.textInputEditText.text.toString(), image) { text, image ->
            binding.textInputEditText.setText("")
            viewModel.obtainEvent(AIAssistantEvents.SendMessage(ChatUIModel(TypeMessage.USER, text, image)))

        }
    }

    /**
     * The camera opens at once if permission is already granted; otherwise it opens only after the
     * user grants permission, and a refusal shows the permission error dialog.
     */
    fun openCameraImportIntent() {

        if (permissionsManager.isPermissionForCamera()) {
            intentManager.startCameraIntent(launchCameraResult)

        } else {
            permissionsManager.askCameraPermission {
                if (it) {
                    intentManager.startCameraIntent(launchCameraResult)
                } else {
                    dialogHelper.showErrorDialog(getString(com.miterio.translatorai.resources.R.string.alert_permission_error))
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAiAssistantBinding
        get() = FragmentAiAssistantBinding::inflate

    /**
     * The listener is cleared and the engine shut down when the fragment is destroyed, not when
     * its view is, because the engine is only recreated in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        tts?.setOnUtteranceCompletedListener(null)
        tts?.shutdown()
    }
}
