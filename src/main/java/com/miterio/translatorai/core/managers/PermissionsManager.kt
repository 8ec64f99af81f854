/*
 * Checks and requests camera and microphone permissions for the injected FragmentActivity, and
 * checks internet connectivity. Each ask method runs on a main-dispatcher scope. It reports true
 * at once when the permission is already held; otherwise it suspends on a kpermissions request
 * until the user answers, then passes the result to the callback. The connectivity methods read
 * the active network's transports. When offline, two of them show DialogHelper's internet error
 * dialog, whose action opens Wi-Fi settings.
 */
package com.miterio.translatorai.core.managers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.isPermissionGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.utils.AppDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PermissionsManager @Inject constructor(
    private val activity: FragmentActivity,
    private val appDispatchers: AppDispatchers,
    @ApplicationContext private val context: Context,
    private val dialogHelper: DialogHelper
) {

    /**
     * A caller can cancel a pending request through the returned Job, and SupervisorJob keeps one
     * failed request from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.main)

    fun askCameraPermission(result: (hasPermission: Boolean) -> Unit): Job {
        return scope.launch {
            // When the permission is already held, no system dialog is shown.
            if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                result(true)
                return@launch
            }
            val permissionRequest = activity
                .permissionsBuilder(Manifest.permission.CAMERA)
                .build()
            // Suspends until the user answers; if the permission is denied, allGranted is false.
            val status = permissionRequest.sendSuspend()
            result(status.allGranted())
        }
    }


    /**
     * Same flow as askCameraPermission, but for RECORD_AUDIO.
     */
    fun askMicrophonePermission(result: (hasPermission: Boolean) -> Unit): Job {
        return scope.launch {
            if (activity.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                result(true)
                return@launch
            }
            val permissionRequest = activity
                .permissionsBuilder(Manifest.permission.RECORD_AUDIO)
                .build()
            val status = permissionRequest.sendSuspend()
            result(status.allGranted())
        }
    }


    /**
     * Only checks the permission and never requests it, so no dialog appears.
     */
    fun isPermissionForMicrophone(): Boolean {
        return ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }


    fun isPermissionForCamera(): Boolean {
        return ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun isInternetAvailable(): Boolean {
        val connectivityManager =context. getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Online means the active network uses Wi-Fi, cellular or Ethernet transport; any other
        // transport counts as offline.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }


    /**
     * success runs only when online; otherwise it is not called and the error dialog is shown
     * instead.
     */
    fun handleInternetConnection(success : () -> Unit ){
        if(isInternetAvailable()){
            success()
        }else{
            dialogHelper.showErrorInternetConnection {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity.startActivity(intent)
            }
        }
    }


    /**
     * Shows the same dialog every time, without checking connectivity.
     */
    fun openDialog() {
        dialogHelper.showErrorInternetConnection {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            activity.startActivity(intent)
        }
    }


    /**
     * Passes the connectivity result straight to the callback and shows no dialog.
     */
    fun handleInternetConnectionWithResult(success : (hasInternet: Boolean) -> Unit ){
        if(isInternetAvailable()){
            success(true)
        }else{
            success(false)
        }
    }

}
