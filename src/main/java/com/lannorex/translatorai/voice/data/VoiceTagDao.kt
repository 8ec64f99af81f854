package com.lannorex.translatorai.voice.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity

@Dao
interface VoiceTagDao {

    /**
     * An existing id overwrites the row; id 0 inserts a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addTag(entity: VoiceTagEntity)

    @Query("DELETE FROM voice_tag_table WHERE fileName =(:fileName)")
    fun deleteByFileName(fileName: String)

    @Query("SELECT * from voice_tag_table")
    fun getAllTags(): List<VoiceTagEntity>

    /**
     * fileName is not unique, so several rows may match while only one is returned.
     */
    @Query("SELECT * from voice_tag_table WHERE fileName =(:fileName)")
    fun getTagByFileName(fileName: String): VoiceTagEntity?
}
