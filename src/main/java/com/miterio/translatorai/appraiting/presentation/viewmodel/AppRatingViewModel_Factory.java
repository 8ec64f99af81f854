/*
 * Supplies AppRatingViewModel objects, which need no dependencies. create() always returns one
 * shared factory, while each get() still builds a new view model.
 */
package com.miterio.translatorai.appraiting.presentation.viewmodel;

import dagger.internal.Factory;

public final class AppRatingViewModel_Factory implements Factory<AppRatingViewModel> {
  @Override
  public AppRatingViewModel get() {
    return newInstance();
  }

  public static AppRatingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppRatingViewModel newInstance() {
    return new AppRatingViewModel();
  }

  /**
   * The JVM first loads this holder when create() reads INSTANCE, which gives a lazily built
   * singleton without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppRatingViewModel_Factory INSTANCE = new AppRatingViewModel_Factory();
  }
}
