/*
 * Row of voice_tag_table; Room generates id when it is left at 0; fileName may be null; tags and
 * names are stored as plain strings.
 */
package com.lannorex.translatorai.voice.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "voice_tag_table")
data class VoiceTagEntity(@PrimaryKey(autoGenerate = true)
                          val id : Long = 0,
                          val fileName : String?,
                          val tags : String,
                          val names : String)
