/*
 * Room database holding only the history table at schema version 1, exposing HistoryDao to
 * callers.
 */
package com.miterio.translatorai.data.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.miterio.translatorai.data.entities.HistoryEntity

@Database(entities = [HistoryEntity::class], version = 1)
abstract class HistoryDatabase : RoomDatabase() {

    abstract fun historyDao() : HistoryDao

}
