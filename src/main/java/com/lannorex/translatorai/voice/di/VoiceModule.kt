/*
 * Hilt module in the singleton component that builds the Room database file named
 * "voice_tag_table" from the application context. It provides only its DAO, which, being
 * @Singleton, is created once per component.
 */
package com.lannorex.translatorai.voice.di

import android.content.Context
import androidx.room.Room
import com.lannorex.translatorai.voice.data.VoiceTagDao
import com.lannorex.translatorai.voice.data.VoiceTagDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class VoiceModule {

    @Provides
    @Singleton
    fun provideVoiceTagDao(
        @ApplicationContext appContext: Context
    ): VoiceTagDao {
        // The database object is not kept or provided; only the returned DAO holds on to it.
        synchronized(this) {
            return Room
                .databaseBuilder(appContext, VoiceTagDatabase::class.java, "voice_tag_table")
                .build()
                .voiceTagDao()
        }
    }

}
