/*
 * Declares one method through which an AiAssistantFragment is handed over for field injection.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant;

public interface AiAssistantFragment_GeneratedInjector {
  void injectAiAssistantFragment(AiAssistantFragment aiAssistantFragment);
}
