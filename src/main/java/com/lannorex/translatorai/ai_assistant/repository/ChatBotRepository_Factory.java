/*
 * Builds ChatBotRepository instances for Dagger: get takes a FirebaseUtil from the stored provider
 * and passes it to newInstance, which calls the constructor, while create wraps a provider into a
 * factory.
 */
package com.lannorex.translatorai.ai_assistant.repository;

import com.miterio.translatorai.core.utils.FirebaseUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatBotRepository_Factory implements Factory<ChatBotRepository> {
  private final Provider<FirebaseUtil> firebaseUtilProvider;

  public ChatBotRepository_Factory(Provider<FirebaseUtil> firebaseUtilProvider) {
    this.firebaseUtilProvider = firebaseUtilProvider;
  }

  @Override
  public ChatBotRepository get() {
    // The provider is asked on each call, so every get returns a new repository.
    return newInstance(firebaseUtilProvider.get());
  }

  public static ChatBotRepository_Factory create(Provider<FirebaseUtil> firebaseUtilProvider) {
    return new ChatBotRepository_Factory(firebaseUtilProvider);
  }

  public static ChatBotRepository newInstance(FirebaseUtil firebaseUtil) {
    return new ChatBotRepository(firebaseUtil);
  }
}
