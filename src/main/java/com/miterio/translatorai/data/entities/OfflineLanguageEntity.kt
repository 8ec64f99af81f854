/*
 * One language's offline state. The id is not generated, so callers must supply it. isLoaded and
 * isLoading are mutable download-state flags, both false by default.
 */
package com.miterio.translatorai.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_languages")
data class OfflineLanguageEntity(

    @PrimaryKey(false)
    val id: Int,

    @ColumnInfo(name = "shortName")
    val shortName: String,

    @ColumnInfo(name = "fullName")
    val fullName: String,

    @ColumnInfo(name = "isLoaded")
    var isLoaded : Boolean = false,

    @ColumnInfo(name = "isLoading")
    var isLoading : Boolean = false

)
