/*
 * Turns files on disk into FileItemModel rows for a list screen and arranges them into per-day
 * card groups. mapAndInsertSections sorts, searches and groups a file array by day, then builds
 * each model with toFileItemModel, which reads a duration and takes an icon from getFileTypeIcon.
 * filterAsText and filterAsAudio re-sort built models newest first, split them by isVoice and set
 * each row's position within its day.
 */
package com.miterio.translatorai.core.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.miterio.translatorai.core.extensions.filterConsideringHiddenFiles
import com.miterio.translatorai.core.extensions.formatAsFileSize
import com.miterio.translatorai.core.extensions.epochMillsToDaysInMills
import com.miterio.translatorai.core.extensions.getQuantityStringSafety
import com.miterio.translatorai.core.extensions.getSizeConsideringHiddenFiles
import com.miterio.translatorai.core.extensions.toGroupedList
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.core.ui.SortBy
import com.miterio.translatorai.resources.R
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.AutoDetectParser
import org.apache.tika.parser.ParseContext
import org.apache.tika.sax.BodyContentHandler

fun File.toFileItemModel(
    iconRes: Int,
    context: Context,
    isLinear: Boolean = true,
    index: Int,
    size: Int,
): FileItemModel {
    // Any extension other than exactly "txt" counts as audio, so the summary starts with a
    // duration such as "1:05 • "; the same check sets isVoice below.
    val duration = if (this.extension != "txt") {
        this.getDurationAudioFile(context) + " • "
    } else {
        ""
    }
    return FileItemModel(
        file = this,
        iconRes = iconRes,
        formattedDate = if (this.isDirectory) {
            // A directory's text ends with a plural count of its entries; a file's text ends with
            // its length formatted as a size.
            duration + this.extension.uppercase() + " • " + context.getQuantityStringSafety(
                R.plurals.file_manager_items_text,
                this.listFiles().getSizeConsideringHiddenFiles(false)
            )
        } else {
            duration + this.extension.uppercase() + " • " + this.length().formatAsFileSize
        },
        isVoice = this.extension != "txt",
    )
}


fun File.getDurationAudioFile(context: Context): String {
    return try {
        // Only an IllegalArgumentException, including this one for a null descriptor, switches to
        // Tika; other exceptions reach the caller.
        val desc = context.contentResolver.openFileDescriptor(Uri.fromFile(this), "r")
            ?: throw IllegalArgumentException("FileDescriptor is null")
        val metaRetriever = MediaMetadataRetriever()
        desc.use {
            try {
                metaRetriever.setDataSource(it.fileDescriptor)
                val durationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val duration = durationStr?.toLong() ?: 0L
                formatDuration(duration)
            } finally {
                // Releasing in finally frees the retriever even when reading metadata throws,
                // while use closes the descriptor.
                metaRetriever.release()
            }
        }
    } catch (e: IllegalArgumentException) {
        // Fall back to Tika when the media retriever cannot read the file
        getDurationUsingTika()
    }
}

private fun File.getDurationUsingTika(): String {
    val handler = BodyContentHandler()
    val metadata = Metadata()
    val context = ParseContext()
    val parser = AutoDetectParser()

    FileInputStream(this).use { inputStream ->
        parser.parse(inputStream, handler, metadata, context)
    }

    // A missing or non-numeric value becomes 0.0, shown as "0:00"; any fraction is dropped by
    // toLong before formatting.
    val durationValue = metadata["xmpDM:duration"]?.toDoubleOrNull() ?: 0.0
    return formatDuration(durationValue.toLong())
}

/**
 * Durations of an hour or more include hours, so 3725000 ms is shown as "1:02:05".
 */
private fun formatDuration(durationInMillis: Long): String {
    // Sub-second remainders are truncated: 65999 ms gives 65 s, that is 1 minute 5 seconds, shown
    // as "1:05".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis)
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60
    if (hours > 0) return String.format("%d:%02d:%02d", hours, minutes, remainingSeconds)
    return String.format("%d:%02d", minutes, remainingSeconds)
}

fun File.getFileSizeFormatted(): String {
    return length().formatAsFileSize
}

/**
 * Positions are assigned after filtering, per day, so START and END open and close one day's card
 * group in the filtered list; a null list gives an empty one.
 */
fun List<FileItemModel>?.filterAsText(): List<FileItemModel> = this
    ?.sortedByDescending { it.file.lastModified() }
    ?.filter { !it.isVoice }
    .setupRecyclerPositionsByDay()

/**
 * Same pipeline as filterAsText but keeps only voice items, so each day's card holds audio files
 * only.
 */
fun List<FileItemModel>?.filterAsAudio(): List<FileItemModel> = this
    ?.sortedByDescending { it.file.lastModified() }
    ?.filter { it.isVoice }
    .setupRecyclerPositionsByDay()

/** Each day's files (in the list's order) form one group of rows, so the list shows one card per day. */
private fun List<FileItemModel>?.setupRecyclerPositionsByDay(): List<FileItemModel> = this
    ?.groupBy { it.file.lastModified().epochMillsToDaysInMills() }
    ?.values
    ?.flatMap { it.setupRecyclerPositions() } ?: listOf()

/**
 * Positions come from each item's index in this list alone: three items become START, MIDDLE, END,
 * two become START, END, one is ALONE.
 */
fun List<FileItemModel>?.setupRecyclerPositions(): List<FileItemModel> = this
    ?.mapIndexed { index, model ->
        model.copy(
            position = when {
                size == 1 -> RecyclerItemPosition.ALONE
                index == 0 -> RecyclerItemPosition.START
                index == lastIndex -> RecyclerItemPosition.END
                else -> RecyclerItemPosition.MIDDLE
            }
        )
    } ?: listOf()

fun Array<File>?.mapAndInsertSections(
    context: Context,
    searchQuery: String? = null,
    isLinear: Boolean,
    sortPredicate: SortBy
): List<Any> {
    // A null searchQuery matches every name, and matching ignores case; filtering after sorting
    // keeps the chosen order inside each day group.
    val groupedByDate = this?.let { list ->
        list.getSortedList(sortPredicate)?.filter { file ->
            file.name.contains(searchQuery ?: "", ignoreCase = true)
        }?.filterConsideringHiddenFiles(false)
            ?.groupBy { it.lastModified().epochMillsToDaysInMills() }
    }

    // Only File entries of the grouped list become models, others are dropped; index and size
    // refer to the whole grouped list.
    return groupedByDate?.toGroupedList()?.let { groupedList ->
        groupedList.mapIndexedNotNull { index, itemList ->
            if (itemList is File) {
                itemList.toFileItemModel(
                    iconRes = itemList.getFileTypeIcon(),
                    context = context,
                    isLinear = isLinear,
                    index = index,
                    size = groupedList.size
                )
            } else {
                null
            }
        }
    } ?: listOf()
}

/**
 * Date and size sort largest first, name sorts ascending and case-sensitively without extension,
 * and any other SortBy sorts by lowercased extension; ties keep the array's order, and a null
 * array gives null.
 */
fun Array<File>?.getSortedList(sortPredicate: SortBy): List<File>? {
    return when (sortPredicate) {
        SortBy.FILTER_DATE -> this?.sortedByDescending { it.lastModified() }
        SortBy.FILTER_NAME -> this?.sortedBy { it.nameWithoutExtension }
        SortBy.FILTER_SIZE -> this?.sortedByDescending { it.length() }
        else -> this?.sortedBy { it.extension.lowercase() }
    }
}

/**
 * The match is exact and case-sensitive, so only "txt" gets the text icon; "TXT", no extension and
 * anything else get the audio icon.
 */
fun File.getFileTypeIcon(): Int = when (this.extension) {
    "m4a" -> com.miterio.translatorai.core.R.drawable.ic_audio_file
    "mkv" -> com.miterio.translatorai.core.R.drawable.ic_audio_file
    "mp3" -> com.miterio.translatorai.core.R.drawable.ic_audio_file
    "mp4" -> com.miterio.translatorai.core.R.drawable.ic_audio_file
    "txt" -> com.miterio.translatorai.core.R.drawable.ic_text_file
    else -> com.miterio.translatorai.core.R.drawable.ic_audio_file
}
