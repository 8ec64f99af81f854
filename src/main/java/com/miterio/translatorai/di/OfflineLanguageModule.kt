/*
 * Supplies the app-wide OfflineLanguageDao, which Hilt builds once per singleton component from a
 * Room database over the OfflineLanguageDatabase schema.
 */
package com.miterio.translatorai.di

import android.content.Context

import androidx.room.Room

import com.miterio.translatorai.data.dao.OfflineLanguageDao
import com.miterio.translatorai.data.dao.OfflineLanguageDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class OfflineLanguageModule {
    @Singleton
    @Provides
    fun provideOfflineLanguageDao(@ApplicationContext context: Context): OfflineLanguageDao {
        synchronized(this) {
            // Room opens the database file named by this string, so changing it starts from an
            // empty database and leaves saved rows in the old file.
            return Room.databaseBuilder(
                context,
                OfflineLanguageDatabase::class.java,
                "offline_language_table"
            ).build().offlineLanguageDao()
        }
    }
}
