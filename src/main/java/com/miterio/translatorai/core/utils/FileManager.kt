/*
 * Manages the app's private storage: a root under the app files directory holding a documents
 * folder and a signatures folder, each created on demand whenever its path getter runs. Incoming
 * content, from bundled assets or a content URI, is streamed into files through one shared IO copy
 * helper. Other methods move, copy, rename and delete entries, mostly swallowing exceptions
 * through runCatching. The root path is cached after the first getRootDir call, and listing
 * documents first prunes zero-length files from the documents tree.
 */
package com.miterio.translatorai.core.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import com.miterio.translatorai.core.extensions.createFolderIfNeed
import com.miterio.translatorai.core.extensions.getFileName
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

@Singleton
class FileManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appDispatchers: AppDispatchers,
    private val resourceProvider: ResourceProvider,
) {

    private var activity: Activity? = null
    private lateinit var rootDir: String
    private var dialog: Dialog? = null
    /**
     * Used only as the coroutine context for removeCorruptedFilesWithZeroLength.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var resultCallback: (List<String>) -> Unit = { }

    /**
     * Returns the same path after ensuring its folder exists, so every path getter below hands out
     * an existing folder.
     */
    private fun getFolderPathSafety(path: String): String {
        createFolderIfNeed(path)
        return path
    }

    companion object {
        const val FILES_ROOT_DIR = "files"
        const val SIGNATURES_ROOT_DIR = "signs"
        private const val WELCOME_AUDIO = "Welcome.mp3"
        private const val WELCOME_TEXT = "Welcome.txt"
    }

    fun deleteFileOrFolder(path: String?) {
        // A null path or any exception is swallowed, so callers get no signal of failure.
        runCatching { File(path).deleteRecursively() }
    }

    /**
     * Each asset is copied into currentPath under its own name, and its stream is closed after the
     * copy; a missing asset throws out of this method.
     */
    suspend fun createWelcomeFiles(currentPath: String) {
        val assetsList = listOf(WELCOME_AUDIO, WELCOME_TEXT)
        assetsList.forEach {
            val tempFile = File(currentPath, it)
            val stream: InputStream = context.assets.open(it)
            stream.use { doLoadFile(tempFile, stream) }
        }
    }


    /**
     * An exception ends the loop silently, leaving earlier entries already copied or moved.
     */
    fun moveOrCopy(paths: List<String>, destinationPath: String, isMove: Boolean) {
        runCatching {
            paths.forEach { path ->
                val from = File(path)
                val to = destinationPath + File.separator + from.name
                // A path that already sits in the destination is skipped; later paths are still
                // processed.
                if (to == from.path) return@forEach
                if (from.isDirectory) {
                    createFolderIfNeed(from.name)
                    // Directories overwrite existing targets and abort on the first error, while
                    // plain files use copyTo without overwrite, so an existing target throws.
                    from.copyRecursively(File(to), true) { _, _ -> OnErrorAction.TERMINATE }
                } else from.copyTo(File(to))
                if (isMove) from.deleteRecursively()
            }
        }
    }


    fun renameFolder(path: String, name: String) {
        runCatching {
            val from = File(path)
            val to = File(from.parent, name).path
            // The boolean result of renameTo is dropped.
            File(from.path).renameTo(File(to))
        }
    }


    fun getRootDir(): String {
        // The files directory path is resolved and cached on the first call only.
        if (!::rootDir.isInitialized) rootDir = getFolderPathSafety(context.filesDir.path)
        return rootDir
    }

    fun getSignFolder() = File(getFolderPathSafety(getRootDir() + "/$SIGNATURES_ROOT_DIR"))
    fun getDocsFolder(path: String = getDocsPath()) =
        File(getFolderPathSafety(path))

    fun getNewSignFile(): File {
        // Only builds a path named by the current epoch milliseconds; no file is created.
        val f = File("${getSignFolder().path}/${System.currentTimeMillis()}.png")
        return f
    }

    fun getNewPDFFile(): File {
        return File("${getDocsPath()}/${System.currentTimeMillis()}.pdf")
    }

    fun getDocsPath() = getFolderPathSafety(getRootDir() + "/$FILES_ROOT_DIR")

    fun createNewTextFile(text: String) {
        // Empty text writes nothing. The name holds the date and time to the second, so two calls
        // within one second overwrite the same file.
        if (text.isNotEmpty()) {
            val date = SimpleDateFormat(
                "dd.MM.yyyy; HH:mm:ss",
                Locale.getDefault()
            ).format(Date(System.currentTimeMillis()))
            val dir = File("${getDocsPath()}/$date.txt")
            dir.writeText(text)
        }
    }

    fun getSignPath() = getFolderPathSafety(getRootDir() + "/$SIGNATURES_ROOT_DIR")
    fun getCachePath() = getFolderPathSafety(context.cacheDir.path)

    fun createFolderSafety(name: String, path: String) {
        runCatching { createFolderIfNeed(path + "/$name") }
    }

    /**
     * Returns the written File, or null when the uri or its name is missing, the name resolves
     * outside currentPath, or any step throws.
     */
    suspend fun createFile(uri: Uri?, currentPath: String) =
        runCatching {
            val inputStream = uri?.let { context.contentResolver.openInputStream(it) }
            inputStream.use { uri.getFileName(context)?.let { newFileName ->
                val tempFile = File(currentPath, newFileName)
                if (!isInsideFolder(tempFile, currentPath)) return@runCatching null
                inputStream?.let { doLoadFile(it = it, tempFile = tempFile) }
            } }
        }.getOrNull()


    private fun isInsideFolder(file: File, folder: String): Boolean {
        // The trailing separator stops a folder /a/docs from matching a file under /a/docs2.
        val base = File(folder).canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(base)
    }

    /**
     * Copies in 4096-byte chunks on the IO dispatcher until read returns -1, overwriting tempFile,
     * then returns tempFile.
     */
    private suspend fun doLoadFile(tempFile: File,it: InputStream) = withContext(appDispatchers.io) {
            FileOutputStream(tempFile).use { fileOutputStream ->
            val byteArray = ByteArray(4096)
            var endOfFile = it.read(byteArray)
            while (endOfFile != -1) {
                fileOutputStream.write(byteArray, 0, endOfFile)
                endOfFile = it.read(byteArray)
            }
            fileOutputStream.flush()
            }
            tempFile
        }

    suspend fun renameFile(path: String, name: String) = runCatching {
        val from = File(path)
        // Keeps the old extension: for report.pdf, removePrefix leaves .pdf, so name notes gives
        // notes.pdf; a file with no extension just gets name.
        val to = File(from.parent, name + from.name.removePrefix(from.nameWithoutExtension)).path
        File(from.path).renameTo(File(to))
    }

    suspend fun getAllFiles(path: String): Array<File>? {
        val fileDir = getDocsPath()
        // Empty files are pruned from the whole documents tree, not only from path.
        removeCorruptedFilesWithZeroLength(fileDir)
        return getDocsFolder(path).listFiles()
    }

    /**
     * Directories, even empty ones, are always kept, and any error ends the walk silently.
     */
    internal suspend fun removeCorruptedFilesWithZeroLength(path: String): Unit =
        withContext(scope.coroutineContext) {
            runCatching {
                File(path).listFiles()?.forEach { item ->
                    if (item.isDirectory) removeCorruptedFilesWithZeroLength(item.absolutePath)
                    else if (item.length() == 0L) item.delete()
                }
            }
        }
}
