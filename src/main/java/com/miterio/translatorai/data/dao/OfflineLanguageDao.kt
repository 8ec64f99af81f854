/*
 * Room data access for the offline_languages table, whose queries look rows up by shortName. Both
 * insert methods replace rows whose primary key already exists, and addLanguages is not suspend,
 * so it runs synchronously on the calling thread. getAllLanguage returns only the rows marked
 * isLoaded, not every stored language.
 */
package com.miterio.translatorai.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miterio.translatorai.data.entities.OfflineLanguageEntity

@Dao
interface OfflineLanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLanguage(language: OfflineLanguageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addLanguages(languages: List<OfflineLanguageEntity>)

    @Query("SELECT * FROM offline_languages WHERE shortName = :shortName")
    suspend fun getLanguageItemByName(shortName: String): OfflineLanguageEntity?

    @Query("SELECT * FROM offline_languages WHERE isLoaded = 1")
    suspend fun getAllLanguage(): List<OfflineLanguageEntity>

    @Query("DELETE FROM offline_languages WHERE shortName = :shortName")
    suspend fun deleteLanguageByName(shortName: String)

    @Query("DELETE FROM offline_languages")
    suspend fun deleteAll()

    /**
     * Rows are matched by the id primary key, and the replace strategy applies only when the
     * update hits a unique-constraint conflict.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLanguage(language: OfflineLanguageEntity)

}
