// Stand-in for KPermissions (com.github.fondesa:kpermissions, not used here): the status of one
// requested permission and `allGranted`, the members the app calls.
package com.fondesa.kpermissions

/** The outcome of a runtime request for one permission. */
sealed class PermissionStatus(val permission: String) {
    class Granted(permission: String) : PermissionStatus(permission)
    class Denied(permission: String) : PermissionStatus(permission)
}

/** True when every permission of the request was granted. */
fun List<PermissionStatus>.allGranted(): Boolean = all { it is PermissionStatus.Granted }
