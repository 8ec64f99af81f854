/*
 * Declares one method that injects dependencies into a given PremiumFragment's fields.
 */
package com.miterio.translatorai.premium;

public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
