/*
 * Supplies the app-wide HistoryDao by building a Room database over the HistoryDatabase schema,
 * stored in the file named history_database. @Singleton makes Hilt build it once per application
 * component.
 */
package com.miterio.translatorai.di

import android.content.Context

import androidx.room.Room

import com.miterio.translatorai.data.dao.HistoryDao
import com.miterio.translatorai.data.dao.HistoryDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class HistoryModule {

    @Singleton
    @Provides
    fun provideHistoryDao(@ApplicationContext context: Context): HistoryDao {
        synchronized(this) {
            // The string is the on-disk database file name, so renaming it makes Room open a new,
            // empty database.
            return Room.databaseBuilder(
                context,
                HistoryDatabase::class.java,
                "history_database"
            ).build().historyDao()
        }
    }
}
