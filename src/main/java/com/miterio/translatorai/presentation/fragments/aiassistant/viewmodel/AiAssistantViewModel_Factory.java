/*
 * Builds AiAssistantViewModel objects from providers of a Context, a ChatRepository, a
 * PromptsRepository and a TrialLimitsManager. The constructor and create keep the providers
 * without calling them. get reads one value from each and hands them to the static newInstance,
 * which calls the view model constructor in the same order.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.viewmodel;

import android.content.Context;

import com.miterio.translatorai.premium.TrialLimitsManager;
import com.miterio.translatorai.presentation.fragments.aiassistant.repository.ChatRepository;
import com.lannorex.translatorai.prompts.repository.PromptsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AiAssistantViewModel_Factory implements Factory<AiAssistantViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<PromptsRepository> promptsRepositoryProvider;

  private final Provider<TrialLimitsManager> trialManagerProvider;

  public AiAssistantViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<PromptsRepository> promptsRepositoryProvider,
      Provider<TrialLimitsManager> trialManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.promptsRepositoryProvider = promptsRepositoryProvider;
    this.trialManagerProvider = trialManagerProvider;
  }

  // Each call reads all four providers again and constructs a new AiAssistantViewModel, so this
  // class itself never hands out the same object twice.
  @Override
  public AiAssistantViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), promptsRepositoryProvider.get(), trialManagerProvider.get());
  }

  public static AiAssistantViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<PromptsRepository> promptsRepositoryProvider,
      Provider<TrialLimitsManager> trialManagerProvider) {
    return new AiAssistantViewModel_Factory(contextProvider, repositoryProvider, promptsRepositoryProvider, trialManagerProvider);
  }

  // Usable directly with ready-made values, bypassing the providers; no argument is checked before
  // it reaches the constructor.
  public static AiAssistantViewModel newInstance(Context context, ChatRepository repository,
      PromptsRepository promptsRepository, TrialLimitsManager trialManager) {
    return new AiAssistantViewModel(context, repository, promptsRepository, trialManager);
  }
}
