/*
 * Uses the injected activity to open share choosers, settings screens, a browser, file and image
 * pickers and the camera, and to copy text to the clipboard. Picker and camera intents go through
 * an ActivityResultLauncher that the caller registers, so the results go back to that caller. The
 * other methods call startActivity directly. Only startActivitySafety catches a failure to launch;
 * in the other methods an intent that no app can handle throws from startActivity.
 */
package com.miterio.translatorai.core.managers

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.miterio.translatorai.core.extensions.showToast
import com.miterio.translatorai.core.extensions.toUriCompat
import com.miterio.translatorai.resources.R
import java.io.File
import javax.inject.Inject

class IntentManager @Inject constructor(private val activity: Activity) {

    /**
     * Passes the file on to the list overload, so a single file is still sent as
     * ACTION_SEND_MULTIPLE.
     */
    fun startShareFileIntent(file: File) {
        startShareFileIntent(listOf(file))
    }

    fun goToTTSSettings() {
        val subintent = Intent()
        // A raw action string opens the system text-to-speech settings, and NEW_TASK opens that
        // screen in its own task.
        subintent.action = "com.android.settings.TTS_SETTINGS"
        subintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(subintent)
    }

    fun startShareFileIntent(files: List<File>) {
        val urisList = arrayListOf<Uri>()
        files.forEach {
            // Each file is turned into a Uri with toUriCompat, and the receiving app reads it
            // through the read grant set below.
            urisList.add(it.toUriCompat(activity))
        }

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putExtra(Intent.EXTRA_STREAM, urisList)
        shareIntent.type = "*/*"
        // Assigning flags replaces any flags set before, so NEW_TASK has to be added afterwards
        // rather than assigned.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With a null title, the system chooser shows its default heading.
        activity.startActivity(Intent.createChooser(shareIntent, null))
    }


    /**
     * The shared text is the placeholder string with this app's package name appended. The method
     * returns the inner intent, not the chooser that was started.
     */
    fun startAppShareIntent(): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, activity.getString(
                R.string.fragment_settings_play_market_placeholder
            ) + activity.packageName
        )
        shareIntent.type = "text/plain"
        activity.startActivity(
            Intent.createChooser(
                shareIntent,
                activity.getString(R.string.fragment_settings_share_title)
            )
        )
        return shareIntent
    }

    fun copyText(text: String) {
        val clipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "translatorai" is the clip's label, not part of the copied text.
        val data = ClipData.newPlainText("translatorai", text)
        clipboardManager.setPrimaryClip(data)

    }


    /**
     * Works like startAppShareIntent but shares the caller's text, and it also returns the inner
     * intent.
     */
    fun startShareText(text: String): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        activity.startActivity(
            Intent.createChooser(
                shareIntent,
                activity.getString(R.string.fragment_settings_share_title)
            )
        )
        return shareIntent
    }

    fun startUrlIntent(url: String) {
        // Uri.parse does not check the url. If no app can view it, startActivity throws.
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(browserIntent)
    }

    fun startImportFileIntent(
        resultLauncher: ActivityResultLauncher<Intent>,
        onlyAudio:Boolean=false
    ) {

        val supportMimeTypes = arrayOf("text/plain","audio/*")
        val audioMimeTypes = arrayOf("audio/*")
        val resultMimeTypes=if(onlyAudio){
            audioMimeTypes
        }else{
            supportMimeTypes
        }
        val intent = Intent()
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .setAction(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, resultMimeTypes)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, true)

        resultLauncher.launch(intent)
    }

    fun startImportImageIntent(
        resultLauncher: ActivityResultLauncher<Intent>
    ) {

        val intent = Intent()
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
            .setAction(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, true)

        resultLauncher.launch(intent)
    }

    fun startCameraIntent(
        resultLauncher: ActivityResultLauncher<Intent>
    ) {

        // No EXTRA_OUTPUT is given, so any image the camera returns comes as a small thumbnail in
        // the result data.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultLauncher.launch(intent)
    }

    fun startDefaultAppsIntent() {
        val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun startAppNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // EXTRA_APP_PACKAGE opens this app's own page in notification settings.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }

    fun startAppChannelNotificationSettings(channelId: String) {
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        // The channel id chosen by the caller picks which of this app's notification channels is
        // shown.
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        activity.startActivity(intent)
    }


    /**
     * Any Throwable from startActivity is caught and shown as a toast with its message, or with a
     * generic text when the message is null, so it never reaches the caller.
     */
    fun startActivitySafety(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: Throwable) {
            activity.showToast(e.message ?: "There was an error")
            e.printStackTrace()
        }
    }

}
