/*
 * Keeps the app's document folder and the file currently opened in sync with the screens that use
 * them, built on FileManager for disk work and PreferencesManager for flags. File listings are not
 * returned but emitted on mappedFiles as a pair of audio and text items, and a request to leave
 * the info screen goes out on needNavigateBack, so callers must be collecting before those calls.
 * Mutable path fields hold the opened file and its paths between calls, and because the class is a
 * singleton every caller shares them.
 */
package com.miterio.translatorai.core.repository

import android.content.Context
import android.net.Uri
import com.miterio.translatorai.core.ui.SortBy
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.core.utils.filterAsAudio
import com.miterio.translatorai.core.utils.filterAsText
import com.miterio.translatorai.core.utils.getFileTypeIcon
import com.miterio.translatorai.core.utils.mapAndInsertSections
import com.miterio.translatorai.core.utils.toFileItemModel
import com.miterio.translatorai.resources.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class FilesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val appDispatchers: AppDispatchers,
    private val rp: ResourceProvider,
    internal val fileManager: FileManager
) {

    companion object {
        private const val TAG = "FilesRepository"
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others; withContext calls below
     * borrow this scope's context to run on the injected default dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.default)

    /**
     * First element holds the audio items and second the text items; neither flow replays, so an
     * emit with no active collector is dropped.
     */
    private val _mappedFiles = MutableSharedFlow<Pair<List<Any>?, List<FileItemModel>?>>()
    val mappedFiles = _mappedFiles.asSharedFlow()

    private val _needNavigateBack = MutableSharedFlow<Boolean>()
    val needNavigateBack = _needNavigateBack.asSharedFlow()

    private var openedFile: File? = null

    private val defaultPath = context.filesDir.path

    var filePath: String? = null
        private set

    private var filePathForTempFile: String? = null
    private var tempFirstFilePath: String? = null
    private var fileNameAction: String? = null

    fun checkPremium() = preferencesManager.hasPremium

    // Both outcomes are reported as a successful result carrying a user-facing message
    suspend fun removeFileOrFolder(path: String): Result<Any> {
        // A thrown delete is caught by runCatching, so callers get Result.success in both cases
        // and must read the message to tell them apart.
        return withContext(scope.coroutineContext) {
            val result = runCatching {
                fileManager.deleteFileOrFolder(path)
            }
            when {
                result.isSuccess -> Result.success(rp.getString(R.string.fragment_files_remove_file_success))
                result.exceptionOrNull() != null -> Result.success(rp.getString(R.string.fragment_files_remove_file_failed))
                else -> Result.success(Unit)
            }
        }
    }

    suspend fun removeFile(): Result<Unit> = withContext(scope.coroutineContext) {
        runCatching {

        }
    }

    fun deleteCurrentFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    fun deleteFileFromInfo() {
        openedFile?.delete()
        // Emitting true then false sends a one-shot pulse, so a later collector never sees a stale
        // true; it runs on its own IO scope because this method is not suspend.
        CoroutineScope(Dispatchers.IO).launch {
            _needNavigateBack.emit(true)
            _needNavigateBack.emit(false)
        }
    }

    suspend fun createWelcomeFiles() {
        // The flag is set only after createWelcomeFiles returns, so if creation throws the welcome
        // files are tried again on the next call.
        if (!preferencesManager.firstLaunchWelcome) {
            val docsPath = fileManager.getDocsPath()
            fileManager.createWelcomeFiles(docsPath)
            preferencesManager.firstLaunchWelcome = true
        }
    }

    suspend fun createFile(
        uri: Uri,
        path: String = fileManager.getDocsPath()
    ): File? {
        return fileManager.createFile(uri, path)
    }

    fun getFileForShare(): File {
        // Only the last name segment is kept and moved under the app files directory, so
        // "/a/b/note.txt" becomes "<filesDir>/note.txt"; filePathForTempFile must be set first.
        val name = File(filePathForTempFile).name
        return File("$defaultPath/${name}")
    }

    fun setNullPathToFile() {
        filePath = null
        openedFile = null
    }

    fun setupBackRightPath() {
        // Restores the path saved as tempFirstFilePath and clears the temp path, so a later
        // getFileForShare needs that path set again.
        filePath = tempFirstFilePath
        filePathForTempFile = null
    }

    suspend fun getAllMappedFiles(path: String = fileManager.getDocsPath(), searchQuery: String? = null) = withContext(Dispatchers.IO) {

        val filesAndIcon = fileManager.getAllFiles(path)

        // Items come back sorted by date with section entries mixed in; the filterIsInstance calls
        // below drop those entries before splitting by type.
        val sections = filesAndIcon?.mapAndInsertSections(
            context = context,
            searchQuery = searchQuery,
            isLinear = true,
            sortPredicate = SortBy.FILTER_DATE
        )

        val audioFiles = sections?.filterIsInstance<FileItemModel>()?.filterAsAudio()

        val files = sections?.filterIsInstance<FileItemModel>()?.filterAsText()
        _mappedFiles.emit(Pair(audioFiles, files))
    }

    suspend fun getAllFiles(path: String = fileManager.getDocsPath()) : List<FileItemModel>?  {
        val files = fileManager.getAllFiles(path)
        // Each item gets its position and the total, so three files give index 0, 1, 2 with
        // size 3.
        return files?.mapIndexed { index, file ->
            file.toFileItemModel(
                iconRes = file.getFileTypeIcon(),
                context = context,
                index = index,
                size = files.size
            )
        }
    }

    suspend fun renameFile(
        path: String,
        newName: String,
        previewPath: String
    ): Result<Result<Boolean>> = withContext(scope.coroutineContext) {
        // Any exception from the rename becomes the outer failure, while FileManager's own Result
        // is passed through as the inner value.
        runCatching {
            val file = File(path)
            fileManager.renameFile(path, newName)
        }
    }

}
