/*
 * Room database holding only the offline_languages table at schema version 1, separate from the
 * history database.
 */
package com.miterio.translatorai.data.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.miterio.translatorai.data.entities.OfflineLanguageEntity

@Database(entities = [OfflineLanguageEntity::class], version = 1)
abstract class OfflineLanguageDatabase : RoomDatabase() {

    abstract fun offlineLanguageDao() : OfflineLanguageDao

}
