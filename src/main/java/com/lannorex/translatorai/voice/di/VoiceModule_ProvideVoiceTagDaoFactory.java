/*
 * A Dagger factory for VoiceTagDao: create() builds it from a module and a Context provider, and
 * get() hands both to the static provideVoiceTagDao.
 */
package com.lannorex.translatorai.voice.di;

import android.content.Context;

import com.lannorex.translatorai.voice.data.VoiceTagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VoiceTagDao through the module and holds no instance of it, so every get() call fetches
 * a Context and calls the module again.
 */
public final class VoiceModule_ProvideVoiceTagDaoFactory implements Factory<VoiceTagDao> {
  private final VoiceModule module;

  private final Provider<Context> appContextProvider;

  public VoiceModule_ProvideVoiceTagDaoFactory(VoiceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public VoiceTagDao get() {
    // The Context is fetched from its provider on each call, not at construction, so building the
    // factory never touches it.
    return provideVoiceTagDao(module, appContextProvider.get());
  }

  public static VoiceModule_ProvideVoiceTagDaoFactory create(VoiceModule module,
      Provider<Context> appContextProvider) {
    return new VoiceModule_ProvideVoiceTagDaoFactory(module, appContextProvider);
  }

  public static VoiceTagDao provideVoiceTagDao(VoiceModule instance, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null dao.
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceTagDao(appContext));
  }
}
