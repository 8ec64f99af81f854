/*
 * Dagger uses this to fill PromptsFragment's injected field once the fragment exists: create wraps
 * the provider, and injectMembers takes a PromptsViewmodel from it and hands it to
 * injectViewmodel, which writes the field directly.
 */
package com.lannorex.translatorai.prompts;

import com.lannorex.translatorai.prompts.viewmodel.PromptsViewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptsFragment_MembersInjector implements MembersInjector<PromptsFragment> {
  /**
   * Whether each get() returns a new or a shared viewmodel depends on how the provider is bound.
   */
  private final Provider<PromptsViewmodel> viewmodelProvider;

  public PromptsFragment_MembersInjector(Provider<PromptsViewmodel> viewmodelProvider) {
    this.viewmodelProvider = viewmodelProvider;
  }

  public static MembersInjector<PromptsFragment> create(
      Provider<PromptsViewmodel> viewmodelProvider) {
    return new PromptsFragment_MembersInjector(viewmodelProvider);
  }

  /**
   * Only viewmodel is set, from its provider on each call.
   */
  @Override
  public void injectMembers(PromptsFragment instance) {
    injectViewmodel(instance, viewmodelProvider.get());
  }

  /**
   * Direct field write, so PromptsFragment.viewmodel must not become private.
   */
  public static void injectViewmodel(PromptsFragment instance, PromptsViewmodel viewmodel) {
    instance.viewmodel = viewmodel;
  }
}
