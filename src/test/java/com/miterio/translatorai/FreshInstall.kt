package com.miterio.translatorai

import com.google.mlkit.common.model.RemoteModelManager
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts on a fresh install, before its application is created: the ML Kit stand-in keeps its downloaded
 * models for the whole JVM, so a model that an earlier test downloaded is taken off the device again.
 */
class FreshInstall : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        RemoteModelManager::class.java.getDeclaredField("downloaded").apply { isAccessible = true }
            .let { (it.get(RemoteModelManager.getInstance()) as MutableSet<*>).clear() }
    }
}
