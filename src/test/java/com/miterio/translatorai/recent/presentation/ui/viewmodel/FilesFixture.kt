package com.miterio.translatorai.recent.presentation.ui.viewmodel

import android.content.Context
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.repository.FilesRepository_Factory
import com.miterio.translatorai.core.utils.FileManager_Factory
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/**
 * The files screens' pieces as the app's Dagger factories build them, over the documents folder
 * (filesDir/files), and a way to wait for work on the view models' main dispatcher.
 */
class FilesFixture {
    val context: Context = RuntimeEnvironment.getApplication()
    val dispatchers = CoreModule().provideAppDispatchers()
    val preferences = PreferencesManager(context)
    val fileManager = FileManager_Factory.newInstance(context, dispatchers, ResourceProvider(context))
    val repository = FilesRepository_Factory.newInstance(
        context,
        preferences,
        dispatchers,
        ResourceProvider(context),
        fileManager
    )
    val docs = File(context.filesDir, "files").apply { mkdirs() }

    /** Collectors run where the value is sent, so they see it at once; cancel it after the test. */
    val collectors = CoroutineScope(Dispatchers.Unconfined)

    fun file(name: String, modified: Long) =
        File(docs, name).apply {
            writeText(name)
            setLastModified(modified)
        }

    /** Runs the main looper (the view models' dispatcher) until the condition holds (at most 10 s). */
    fun awaitMain(condition: () -> Boolean) = com.miterio.translatorai.repository.awaitMain(10_000, condition)
}
