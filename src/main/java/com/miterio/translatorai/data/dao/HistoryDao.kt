/*
 * Room data access for the history table. Inserts replace a row with a matching id, reads come
 * back by id or newest id first, and deletes remove one row or all of them.
 */
package com.miterio.translatorai.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.miterio.translatorai.data.entities.HistoryEntity

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addHistory(entity: HistoryEntity)

    @Query("SELECT * FROM history WHERE id = :id")
    suspend fun getHistoryItemById(id: Long): HistoryEntity

    @Query("SELECT * FROM history ORDER BY id DESC")
    suspend fun getAllHistory(): List<HistoryEntity>

    @Query("DELETE FROM history WHERE id = :id")
    suspend fun deleteFileById(id: Long)

    @Query("DELETE FROM history")
    suspend fun deleteAllHistory()

}
