/*
 * Builds ChatRepository objects from four Dagger providers: a Context, a ResourceProvider, a
 * ChatBotRepository and an ImageConverter. create and the constructor only hold the providers. get
 * pulls one value from each and passes them to newInstance, which calls the ChatRepository
 * constructor in that same argument order. newInstance is static, so it can build a repository
 * from ready values without any providers.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.repository;

import android.content.Context;

import com.miterio.translatorai.core.utils.ResourceProvider;
import com.miterio.translatorai.core.utils.image.ImageConverter;
import com.lannorex.translatorai.ai_assistant.repository.ChatBotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ChatBotRepository> chatBotRepositoryProvider;

  private final Provider<ImageConverter> imageConverterProvider;

  public ChatRepository_Factory(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ChatBotRepository> chatBotRepositoryProvider,
      Provider<ImageConverter> imageConverterProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.chatBotRepositoryProvider = chatBotRepositoryProvider;
    this.imageConverterProvider = imageConverterProvider;
  }

  // Nothing is cached here, so every call constructs a separate ChatRepository; any sharing
  // depends on the providers or on scoping outside this class.
  @Override
  public ChatRepository get() {
    return newInstance(contextProvider.get(), resourceProvider.get(), chatBotRepositoryProvider.get(), imageConverterProvider.get());
  }

  public static ChatRepository_Factory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ChatBotRepository> chatBotRepositoryProvider,
      Provider<ImageConverter> imageConverterProvider) {
    return new ChatRepository_Factory(contextProvider, resourceProvider, chatBotRepositoryProvider, imageConverterProvider);
  }

  // Performs no null checks; whatever values are passed go straight into the ChatRepository
  // constructor.
  public static ChatRepository newInstance(Context context, ResourceProvider resourceProvider,
      ChatBotRepository chatBotRepository, ImageConverter imageConverter) {
    return new ChatRepository(context, resourceProvider, chatBotRepository, imageConverter);
  }
}
