/*
 * One stored translation: the source and target text with their languages. The id defaults to 0,
 * so Room generates it on insert and new rows get increasing ids.
 */
package com.miterio.translatorai.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryEntity(

    @PrimaryKey(true)
    val id: Long = 0,

    @ColumnInfo(name = "sourceText")
    val sourceText: String,

    @ColumnInfo(name = "targetText")
    val targetText: String,

    @ColumnInfo(name = "sourceLanguage")
    val sourceLanguage: String,

    @ColumnInfo(name = "targetLanguage")
    val targetLanguage: String,

)
