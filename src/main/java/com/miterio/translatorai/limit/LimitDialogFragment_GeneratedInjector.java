/*
 * Declares one method through which a component injects a LimitDialogFragment.
 */
package com.miterio.translatorai.limit;

public interface LimitDialogFragment_GeneratedInjector {
  void injectLimitDialogFragment(LimitDialogFragment limitDialogFragment);
}
