package com.miterio.translatorai.core.managers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.helpers.DialogHelper_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Asking for the camera as the translator and camera screens do, through PermissionsManager. */
@RunWith(RobolectricTestRunner::class)
class PermissionsManagerTest {

    /** The answers one screen's PermissionsManager reports, the system request answered with grant. */
    private fun askCamera(grant: Boolean?): List<Boolean> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val permissionsManager = PermissionsManager_Factory.newInstance(
            activity,
            CoreModule().provideAppDispatchers(),
            activity.applicationContext,
            DialogHelper_Factory.newInstance(activity, IntentManager_Factory.newInstance(activity))
        )
        val answers = mutableListOf<Boolean>()
        permissionsManager.askCameraPermission { answers += it }
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        if (grant == null) {
            assertNull(request)
        } else {
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            if (grant) shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answers
    }

    @Test
    fun cameraIsRequestedUntilGrantedThenReportedWithoutAsking() {
        assertEquals(listOf(false), askCamera(grant = false))
        assertEquals(listOf(true), askCamera(grant = true))
        // Once granted, the answer comes at once and no request is shown.
        assertEquals(listOf(true), askCamera(grant = null))
    }
}
