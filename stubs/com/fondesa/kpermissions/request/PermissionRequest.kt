// Stand-in for KPermissions (com.github.fondesa:kpermissions, not used here): a runtime permission
// request and its builder, over AndroidX's activity result registry.
package com.fondesa.kpermissions.request

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import java.util.concurrent.atomic.AtomicInteger

/** Asks the user for permissions through the activity's result registry. */
class PermissionRequest internal constructor(
    private val activity: FragmentActivity,
    private val permissions: Array<out String>,
) {
    /**
     * Shows the system request and hands callback the status of each permission once the user
     * answered. The registry entry is dropped after that single answer.
     */
    fun send(callback: (List<PermissionStatus>) -> Unit) {
        val key = "kpermissions#${nextRequest.getAndIncrement()}"
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            callback(permissions.map { permission ->
                if (results[permission] == true) PermissionStatus.Granted(permission)
                else PermissionStatus.Denied(permission)
            })
        }
        launcher.launch(arrayOf(*permissions))
    }

    /** Builds the request for the permissions given to permissionsBuilder. */
    class Builder internal constructor(
        private val activity: FragmentActivity,
        private val permissions: Array<out String>,
    ) {
        fun build(): PermissionRequest = PermissionRequest(activity, permissions)
    }

    private companion object {
        val nextRequest = AtomicInteger()
    }
}
