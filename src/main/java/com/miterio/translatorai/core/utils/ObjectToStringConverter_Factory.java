/*
 * Builds ObjectToStringConverter objects for Dagger around a Gson instance taken from a provider;
 * create() stores the provider, and each get() call resolves it and constructs a new converter.
 */
package com.miterio.translatorai.core.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectToStringConverter_Factory implements Factory<ObjectToStringConverter> {
  private final Provider<Gson> gsonProvider;

  public ObjectToStringConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectToStringConverter get() {
    // Whether converters share one Gson depends on what the provider returns.
    return newInstance(gsonProvider.get());
  }

  public static ObjectToStringConverter_Factory create(Provider<Gson> gsonProvider) {
    return new ObjectToStringConverter_Factory(gsonProvider);
  }

  public static ObjectToStringConverter newInstance(Gson gson) {
    return new ObjectToStringConverter(gson);
  }
}
