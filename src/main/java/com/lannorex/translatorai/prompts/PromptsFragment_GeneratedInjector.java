package com.lannorex.translatorai.prompts;

/**
 * Entry point through which a PromptsFragment receives its injected viewmodel field.
 */
public interface PromptsFragment_GeneratedInjector {
  void injectPromptsFragment(PromptsFragment promptsFragment);
}
