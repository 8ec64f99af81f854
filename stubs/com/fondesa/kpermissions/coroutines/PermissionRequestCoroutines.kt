// Stand-in for KPermissions' coroutines module (com.github.fondesa:kpermissions-coroutines, not
// used here): `sendSuspend`, which the app calls.
package com.fondesa.kpermissions.coroutines

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Sends the request and suspends until the user answered it. */
suspend fun PermissionRequest.sendSuspend(): List<PermissionStatus> =
    suspendCancellableCoroutine { continuation -> send { continuation.resume(it) } }
