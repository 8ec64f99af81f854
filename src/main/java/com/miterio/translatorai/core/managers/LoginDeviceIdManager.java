package com.miterio.translatorai.core.managers;

import android.content.Context;
import android.provider.Settings;

import com.miterio.translatorai.core.utils.PreferencesManager;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the id that the app's servers know this device by (the DeviceId header of the translator,
 * speech and chat calls): the device's ANDROID_ID, as FirebaseUtil.getId() reads it.
 */
@Singleton
public class LoginDeviceIdManager {
  private final PreferencesManager preferencesManager;

  private final Context context;

  @Inject
  public LoginDeviceIdManager(PreferencesManager preferencesManager,
      @ApplicationContext Context context) {
    this.preferencesManager = preferencesManager;
    this.context = context;
  }

  public String getDeviceId() {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
