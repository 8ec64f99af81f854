/*
 * Fills two fields of a LimitDialogFragment, an AdmobAdManager and a TrialLimitsManager, from the
 * Providers it holds. The constructor or create stores the providers, and injectMembers calls
 * get() on each one at injection time and passes the results to the static helpers. Those helpers
 * assign the fields directly, so the fields must not be private.
 */
package com.miterio.translatorai.limit;

import com.miterio.translatorai.admob.admob.AdmobAdManager;
import com.miterio.translatorai.premium.TrialLimitsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LimitDialogFragment_MembersInjector implements MembersInjector<LimitDialogFragment> {
  private final Provider<AdmobAdManager> admobAdManagerProvider;

  private final Provider<TrialLimitsManager> limitsManagerProvider;

  public LimitDialogFragment_MembersInjector(Provider<AdmobAdManager> admobAdManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider) {
    this.admobAdManagerProvider = admobAdManagerProvider;
    this.limitsManagerProvider = limitsManagerProvider;
  }

  public static MembersInjector<LimitDialogFragment> create(
      Provider<AdmobAdManager> admobAdManagerProvider,
      Provider<TrialLimitsManager> limitsManagerProvider) {
    return new LimitDialogFragment_MembersInjector(admobAdManagerProvider, limitsManagerProvider);
  }

  @Override
  public void injectMembers(LimitDialogFragment instance) {
    // get() is called on every injection, so whether fragments share one instance depends on how
    // each provider is scoped, and the AdMob manager is set before the limits manager.
    injectAdmobAdManager(instance, admobAdManagerProvider.get());
    injectLimitsManager(instance, limitsManagerProvider.get());
  }

  @InjectedFieldSignature("com.miterio.translatorai.limit.LimitDialogFragment.admobAdManager")
  public static void injectAdmobAdManager(LimitDialogFragment instance,
      AdmobAdManager admobAdManager) {
    // A direct field write, so a fragment's field is null until injectMembers or this helper has
    // run.
    instance.admobAdManager = admobAdManager;
  }

  @InjectedFieldSignature("com.miterio.translatorai.limit.LimitDialogFragment.limitsManager")
  public static void injectLimitsManager(LimitDialogFragment instance,
      TrialLimitsManager limitsManager) {
    instance.limitsManager = limitsManager;
  }
}
