/*
 * Room database with the single VoiceTagEntity table at schema version 1, exposing its DAO; the
 * schema is not exported.
 */
package com.lannorex.translatorai.voice.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity

@Database(entities = [VoiceTagEntity::class], version = 1, exportSchema = false)
abstract class VoiceTagDatabase : RoomDatabase() {
    abstract fun voiceTagDao() : VoiceTagDao

}
