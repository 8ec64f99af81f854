/*
 * Builds BillingUtils objects for Dagger from two stored providers: resource provider and
 * object-to-string converter. get() resolves both and passes them through newInstance to the
 * BillingUtils constructor, producing a new object on every call.
 */
package com.miterio.translatorai.billing;

import com.miterio.translatorai.core.utils.ObjectToStringConverter;
import com.miterio.translatorai.core.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingUtils_Factory implements Factory<BillingUtils> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public BillingUtils_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.resourceProvider = resourceProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public BillingUtils get() {
    // The resource provider is read before the converter, which matches the constructor's
    // parameter order.
    return newInstance(resourceProvider.get(), objectToStringConverterProvider.get());
  }

  public static BillingUtils_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new BillingUtils_Factory(resourceProvider, objectToStringConverterProvider);
  }

  public static BillingUtils newInstance(ResourceProvider resourceProvider,
      ObjectToStringConverter objectToStringConverter) {
    // Lets callers build BillingUtils from ready values without going through the providers.
    return new BillingUtils(resourceProvider, objectToStringConverter);
  }
}
