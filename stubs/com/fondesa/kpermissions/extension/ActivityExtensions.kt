// Stand-in for KPermissions (com.github.fondesa:kpermissions, not used here): the activity
// extensions `permissionsBuilder` and `isPermissionGranted` that the app calls.
package com.fondesa.kpermissions.extension

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.request.PermissionRequest

/** Starts building a runtime request for the given permissions. */
fun FragmentActivity.permissionsBuilder(
    firstPermission: String,
    vararg otherPermissions: String
): PermissionRequest.Builder = PermissionRequest.Builder(this, arrayOf(firstPermission, *otherPermissions))

/** True when the app already holds permission. */
fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
