/*
 * Drives the AI tab through the whole started app: it opens the tab from the bottom navigation,
 * types into the input, taps the send icon and waits on the fragment's adapter list. Messages are
 * checked through their rows in the RecyclerView, and toolbar, dialog and navigation state are
 * read from the activity. Waiting keeps the device clock still while the answer arrives from
 * another thread. awaitChat also watches the view model's states, so a waiting bubble is noticed
 * even if the list never shows it. The tests follow a question through typing out, stopping,
 * copying, speaking, regenerating, exporting, attaching a picture, prompt cards and the free-chat
 * limit.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.aiassistant.model.ChatUIModel
import com.miterio.translatorai.presentation.fragments.aiassistant.model.TypeMessage
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import com.miterio.translatorai.features.ai_assistant.R as AssistantR
import com.miterio.translatorai.features.toolbar.R as ToolbarR
import com.miterio.translatorai.features.voice.R as VoiceR
import com.miterio.translatorai.resources.R as ResourcesR

/** The AI tab's jobs, each from the app as started: a question and its answer, the answer's actions, a picture. */
@RunWith(RobolectricTestRunner::class)
class AssistantJobsTest {

    /**
     * StartedApp provides the activity, its navigation controller, the current screen and dialog,
     * and the idle and wait helpers used throughout.
     */
    @get:Rule
    val app = StartedApp()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * This is a getter, so every use re-reads the current screen. The cast throws if another
     * screen is showing.
     */
    private val chat get() = app.screen as AiAssistantFragment
    /**
     * currentList is what the adapter has been given, which can lag behind the view model's latest
     * state.
     */
    private val items get() = chat.adapter.currentList
    private val list get() = chat.requireView().findViewById<RecyclerView>(AssistantR.id.fcRVChat)

    /** Starts the app and opens the AI tab. */
    private fun openChat() {
        app.start()
        // Selecting the menu item performs the same navigation as a tap on the AI tab.
        app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView).selectedItemId = R.id.ai_assistant
        app.idle()
    }

    /** Types [text] into the input and taps its send icon. */
    private fun send(text: String) {
        val input = chat.requireView().findViewById<TextInputLayout>(AssistantR.id.textInputLayout)
        // The input is disabled while an answer is still being typed out, so this assertion fails
        // early if a test sends too soon.
        assertTrue(input.isEnabled)
        input.editText!!.setText(text)
        // The end icon of the input layout serves as the send button.
        input.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
    }

    /**
     * Runs the app until [done], the device clock standing (the answer comes from the stand-in server on another
     * thread; the typing out goes by the device clock).
     */
    private fun await(done: () -> Boolean) = app.waitFor(Duration.ZERO, done)

    /**
     * Runs the app until the chat list shows what [shown] expects; tells whether the screen was given a waiting
     * bubble on the way (the list itself may skip it when the answer comes quickly).
     */
    private fun awaitChat(shown: (List<ChatUIModel>) -> Boolean): Boolean {
        // All chat items from every state seen are gathered here only to check for a waiting
        // bubble.
        val given = mutableListOf<ChatUIModel>()
        // Main.immediate starts collecting during launch, so the state current at the call is
        // caught.
        val watch = MainScope().launch(Dispatchers.Main.immediate) {
            chat.viewModel.viewStates().collect { given += it?.chatInfo.orEmpty() }
        }
        await { shown(items) }
        // The collector is cancelled so it does not outlive this call and keep gathering during
        // later steps.
        watch.cancel()
        return given.any { it.isWaiting }
    }

    /** The row of the message at [position]. */
    private fun row(position: Int): View {
        // Only bound rows have view holders, so the list is scrolled to the position and laid out
        // first. The !! fails if the row still is not bound.
        list.scrollToPosition(position)
        app.idle(0)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The returned predicate expects exactly count items ending in a finished bot reply. For
     * example, answered(3) means greeting, question and answer.
     */
    private fun answered(count: Int) = { chat: List<ChatUIModel> ->
        chat.size == count && chat.last().type == TypeMessage.BOT && !chat.last().isWaiting
    }

    @Test
    fun aQuestionIsAnsweredTypedOutCanBeStoppedAndCountsTowardsTheFreeChats() {
        openChat()
        // Before any question, the chat holds only the greeting.
        assertEquals(1, items.size)

        send("What is cat in Spanish?")
        // The true result shows the screen was given a waiting bubble before the answer.
        assertTrue(awaitChat(answered(3)))
        assertEquals(listOf(TypeMessage.BOT, TypeMessage.USER, TypeMessage.BOT), items.map { it.type })
        assertEquals("What is cat in Spanish?", row(1).findViewById<TextView>(AssistantR.id.iumUserMessage).text.toString())
        val answer = items[2].message
        // The answer is passed as the assertion message, so a failure shows what arrived.
        assertTrue(answer, answer.startsWith("Your question 1 of this conversation"))
        // The answer is typed out; when it is whole, its actions show.
        app.idle(10)
        // isGenerated turns true once the whole text has been typed out; only after that are the
        // copy and other actions expected to be visible.
        await { items[2].isGenerated }
        assertEquals(answer, row(2).findViewById<TextView>(AssistantR.id.ibmBotMessageText).text.toString())
        assertEquals(View.VISIBLE, row(2).findViewById<View>(AssistantR.id.ibmCopyButton).visibility)
        val left = app.activity.findViewById<TextView>(ToolbarR.id.tbAIPremiumText)
        // The toolbar shows the free chats left: the limit minus the one question asked.
        assertEquals("${TrialLimitsManager.TRIAL_CHATS_ATTEMPTS - 1}", left.text.toString())

        // Stop while typing keeps what was typed so far.
        send("And dog?")
        awaitChat(answered(5))
        val second = items[4].message
        // The answer is given only a little time to start typing, so Stop catches it part way
        // through.
        app.idle(1)
        row(4).findViewById<View>(AssistantR.id.ibmStopButton).performClick()
        await { items[4].isGenerated }
        val typed = items[4].message
        // The kept text must be a non-empty, strict prefix of the full answer: typing began and
        // was cut short.
        assertTrue(typed, typed.isNotEmpty() && typed.length < second.length && second.startsWith(typed))
        // A stopped answer still counts, which leaves the limit minus two.
        assertEquals("${TrialLimitsManager.TRIAL_CHATS_ATTEMPTS - 2}", left.text.toString())

        // With no free chats left, the question opens the premium offer instead.
        PreferencesManager(context).trialChatsAttempts = TrialLimitsManager.TRIAL_CHATS_ATTEMPTS
        send("And bird?")
        app.idle()
        // The premium offer shows as the top dialog, and the chat stays at five items because the
        // question is not added.
        assertTrue(app.topDialog() is PremiumFragment)
        assertEquals(5, items.size)
    }

    @Test
    fun anAnswerIsCopiedSpokenRegeneratedAndExportedToTheNoteScreen() {
        openChat()
        send("What is cat in Spanish?")
        awaitChat(answered(3))
        app.idle(10)
        val answer = items[2].message

        row(2).findViewById<View>(AssistantR.id.ibmCopyButton).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the full answer on the system clipboard and shows a toast.
        assertEquals(answer, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNotNull(ShadowToast.getLatestToast())

        row(2).findViewById<View>(AssistantR.id.ibmSoundButton).performClick()
        // Robolectric's speech ends at once; without its listener it goes on until stopped, as a long one does.
        ShadowTextToSpeech.getLastTextToSpeechInstance().setOnUtteranceProgressListener(null)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The sound button speaks exactly the answer's text.
        assertEquals(answer, tts.lastSpokenText)
        await { items[2].isSpeaking }
        // The button takes one tap a second, by the wall clock.
        Thread.sleep(1000)
        row(2).findViewById<View>(AssistantR.id.ibmSoundButton).performClick()
        app.idle()
        // The second tap stops the speech; the speaking mark then clears.
        assertTrue(tts.isStopped)
        await { !items[2].isSpeaking }

        // A new answer comes in the old one's place.
        row(2).findViewById<View>(AssistantR.id.ibmRegenerateButton).performClick()
        // The new answer takes index 2 instead of adding a fourth item, and it is caught before it
        // has been typed out. The true result shows a waiting bubble was given on the way.
        assertTrue(awaitChat { it.size == 3 && it[2].type == TypeMessage.BOT && !it[2].isWaiting && !it[2].isGenerated })
        app.idle(10)
        await { items[2].isGenerated }
        // The greeting is still the first-state message after regenerating.
        assertEquals(context.getString(ResourcesR.string.fragment_chat_first_state_message), items[0].message)
        // The regenerated text is expected to equal the first answer, with the question left in
        // second place.
        assertEquals(listOf("What is cat in Spanish?", answer), items.drop(1).map { it.message })

        row(2).findViewById<View>(AssistantR.id.ibmExportButton).performClick()
        app.idle()
        // Export navigates to the note screen.
        assertEquals(R.id.noteFragment, app.navigation.currentDestination?.id)
        // The answer reaches the note screen as a File under this argument key, and the file's
        // content is compared with the answer.
        val file = app.navigation.currentBackStackEntry!!.arguments!!.getSerializable("TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE") as File
        assertEquals(answer, file.readText())
    }

    @Test
    fun aPickedPictureIsPreviewedAndGoesWithTheQuestion() {
        openChat()
        val picture = File(context.cacheDir, "cat.png")
        // A blank 40x30 PNG is written to the cache so the picker has a real file to return.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        chat.requireView().findViewById<View>(AssistantR.id.fcAddButton).performClick()
        app.idle()
        // The "+" menu is a popup window: its import button opens the picker, which gives the picture back.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(app.activity.windowManager).views.last()
        popup.findViewById<View>(VoiceR.id.papImportPhotoButton).performClick()
        // The import button starts a document picker for a result; the test answers it with the
        // picture's file Uri.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        app.idle()

        // The picked picture is shown in a dialog with its own question input.
        val preview = ShadowDialog.getLatestDialog()
        val question = preview.findViewById<TextInputLayout>(R.id.textInputLayout)
        question.editText!!.setText("What is this?")
        question.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        app.idle(0)
        // Sending from the preview closes it before the chat request is made.
        assertFalse(preview.isShowing)

        awaitChat(answered(3))
        assertEquals("What is this?", items[1].message)
        // The user message keeps the picked picture at its 40x30 size.
        assertEquals(40 to 30, items[1].image!!.let { it.width to it.height })
        // The question's row shows the image view.
        assertEquals(View.VISIBLE, row(1).findViewById<View>(AssistantR.id.iumUserImage).visibility)
        // The reply names the picture's size, which shows the image reached the server.
        assertTrue(items[2].message, items[2].message.endsWith("A 40x30 picture came with it."))
    }

    @Test
    fun aPromptCardOnItsTopicAsksTheChatItsQuestion() {
        openChat()
        // The toolbar's prompts button opens the prompts screen.
        app.activity.findViewById<View>(ToolbarR.id.tbPromptsButton).performClick()
        app.idle()
        assertEquals(R.id.promptsFragment, app.navigation.currentDestination?.id)
        val topics = app.screen.requireView().findViewById<RecyclerView>(AssistantR.id.fpRVTopic)
        val cards = app.screen.requireView().findViewById<RecyclerView>(AssistantR.id.fpRVCards)
        // The wait covers four topic rows and at least one card, since both lists fill after
        // layout.
        await { topics.childCount == 4 && cards.childCount > 0 }

        // The topic is picked by its header text; single() fails if no row matches or more than
        // one does.
        val communication = context.getString(ResourcesR.string.fragment_prompts_header_3)
        (0 until topics.childCount).map { topics.getChildAt(it) }
            .single { it.findViewById<TextView>(AssistantR.id.iatTopicText).text == communication }
            .performClick()
        val title = context.getString(ResourcesR.string.fragment_action_title_3_1)
        // The cards change to the picked topic, and the first card's title is checked against that
        // topic's first action.
        await { cards.getChildAt(0)?.findViewById<TextView>(AssistantR.id.iacTitleText)?.text == title }

        cards.getChildAt(0).performClick()
        app.idle()
        // Tapping a card goes back to the chat, which sends the card's question as the first user
        // message.
        assertEquals(R.id.aiAssistantFragment, app.navigation.currentDestination?.id)
        awaitChat(answered(3))
        assertEquals(context.getString(ResourcesR.string.fragment_action_question_3_1), items[1].message)
    }
}
