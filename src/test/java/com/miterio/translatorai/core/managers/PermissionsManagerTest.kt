/*
 * Builds a fresh activity and PermissionsManager for each scenario with screen(), and answers the
 * system permission request by hand through Robolectric's shadows. askCamera returns every result
 * the callback received, so each case shows both whether a request was made and how many answers
 * came. The connectivity test swaps the active network's capabilities between calls to
 * handleInternetConnection and, when offline, clicks the positive button of the dialog that
 * appears instead.
 */
package com.miterio.translatorai.core.managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.helpers.DialogHelper_Factory
import com.miterio.translatorai.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Asking for the camera as the translator and camera screens do, through PermissionsManager. */
@RunWith(RobolectricTestRunner::class)
class PermissionsManagerTest {

    /**
     * Each call creates a new activity, so a request recorded by one case is not seen by the next;
     * a grant is made on the shared application, so it carries over.
     */
    private fun screen(): Pair<FragmentActivity, PermissionsManager> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return activity to PermissionsManager_Factory.newInstance(
            activity,
            CoreModule().provideAppDispatchers(),
            activity.applicationContext,
            DialogHelper_Factory.newInstance(activity, IntentManager_Factory.newInstance(activity))
        )
    }

    /** The answers one screen's PermissionsManager reports, the system request answered with grant. */
    private fun askCamera(grant: Boolean?): List<Boolean> {
        val (activity, permissionsManager) = screen()
        val answers = mutableListOf<Boolean>()
        permissionsManager.askCameraPermission { answers += it }
        // Lets work posted to the main looper run before the recorded request is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Null means no system request is expected at all, which is the path for a permission that
        // is already granted.
        if (grant == null) {
            assertNull(request)
        } else {
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            // The grant is put on the application first, so later permission checks agree with the
            // result passed below.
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
        // A denial gives a single false answer, and since nothing was granted the next screen asks
        // again.
        assertEquals(listOf(false), askCamera(grant = false))
        assertEquals(listOf(true), askCamera(grant = true))
        // Once granted, the answer comes at once and no request is shown.
        assertEquals(listOf(true), askCamera(grant = null))
    }

    @Test
    fun onlineWorkRunsOnWifiOrCellularElseTheDialogLeadsToWifiSettings() {
        val (activity, permissionsManager) = screen()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replaces the active network's capabilities with a fresh set that holds only the given
        // transport, or no transport when null.
        fun connectVia(transport: Int?) = shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { capabilities ->
                transport?.let { shadowOf(capabilities).addTransportType(it) }
            }
        )
        val runs = mutableListOf<String>()

        connectVia(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The block has already run when runs is checked, with no idling in between.
        permissionsManager.handleInternetConnection { runs += "cellular" }
        connectVia(NetworkCapabilities.TRANSPORT_WIFI)
        permissionsManager.handleInternetConnection { runs += "wifi" }
        assertEquals(listOf("cellular", "wifi"), runs)

        // A network without a usable transport counts as offline.
        connectVia(null)
        permissionsManager.handleInternetConnection { runs += "offline" }
        assertEquals(listOf("cellular", "wifi"), runs)
        // Clicks the positive button of the dialog shown in place of the block, which starts the
        // wifi settings screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.csadButtonPositive).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
