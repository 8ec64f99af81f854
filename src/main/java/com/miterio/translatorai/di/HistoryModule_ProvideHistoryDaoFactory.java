/*
 * Dagger factory for HistoryDao: each get() pulls a Context from contextProvider and asks the held
 * HistoryModule for a dao through the static provideHistoryDao helper, which is public so it can
 * also be called without a factory instance.
 */
package com.miterio.translatorai.di;

import android.content.Context;

import com.miterio.translatorai.data.dao.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final HistoryModule module;

  private final Provider<Context> contextProvider;

  public HistoryModule_ProvideHistoryDaoFactory(HistoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryDao get() {
    return provideHistoryDao(module, contextProvider.get());
  }

  public static HistoryModule_ProvideHistoryDaoFactory create(HistoryModule module,
      Provider<Context> contextProvider) {
    return new HistoryModule_ProvideHistoryDaoFactory(module, contextProvider);
  }

  public static HistoryDao provideHistoryDao(HistoryModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(context));
  }
}
