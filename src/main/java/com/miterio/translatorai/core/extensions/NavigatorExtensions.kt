/*
 * Wraps Navigation component calls so they share one slide animation set and build their Bundle
 * from a map or from pairs. The no-back-stack helpers post the call to the view, can check the
 * current destination first, and clear the given graph before navigating; any exception is printed
 * and swallowed.
 */
package com.miterio.translatorai.core.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import com.miterio.translatorai.resources.R

/**
 * The map is spread into bundleOf as pairs, so each value must be a type a Bundle accepts. The
 * same slide animations serve both forward and back transitions.
 */
fun NavController.navigateWithAnim(actionId: Int, params: Map<String, Any> = mapOf()) {
    navigate(actionId, bundleOf(*params.toVarargArray()), navOptions {
        anim {
            enter = R.anim.slide_in
            exit = R.anim.slide_out
            popEnter = R.anim.slide_in
            popExit = R.anim.slide_out
        }
    })
}

/**
 * Prints and suppresses any Exception from block, so a failed navigation leaves the screen where
 * it is instead of crashing.
 */
private fun safeCall(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.navigateWithoutBackStack(
    graphId: Int,
    actionId: Int,
    params: Map<String, Any> = mapOf(),
    safeNavFragmentId: Int? = null
) {
    // Posting defers navigation until the view's message queue runs. When no view exists, nothing
    // is posted and the call is dropped.
    view?.post {
        safeCall {
            val navController = findNavController()
            // Does nothing when the controller has already left the expected destination, for
            // example when a second queued post runs after the first one navigated away.
            if (safeNavFragmentId != null && navController.currentDestination?.id != safeNavFragmentId) return@safeCall

            navController.navigateWithoutBackStack(graphId, actionId, params)
        }
    }
}

fun NavController.navigateWithoutBackStack(
    graphId: Int,
    actionId: Int,
    params: Map<String, Any> = mapOf(),
) {
    safeCall {
        navigate(actionId, bundleOf(*params.toVarargArray()), navOptions {
            // Popping graphId inclusively removes it from the back stack, so Back cannot return
            // into that graph.
            popUpTo(graphId) { inclusive = true }
            anim {
                enter = R.anim.slide_in
                exit = R.anim.slide_out
                popEnter = R.anim.slide_in
                popExit = R.anim.slide_out
            }
        })
    }
}

fun Fragment.navigate(actionId: Int, params: Map<String, Any> = mapOf(), navOptions: NavOptions?) {
    findNavController().navigate(actionId, bundleOf(*params.toVarargArray()), navOptions)
}

fun Fragment.navigate(actionId: Int, vararg params: Pair<String, Any?>) {
    findNavController().navigate(actionId, bundleOf(*params), navOptions {
        anim {
            enter = R.anim.slide_in
            exit = R.anim.slide_out
            popEnter = R.anim.slide_in
            popExit = R.anim.slide_out
        }
    })
}

fun Fragment.navigate(actionId: Int, params: Map<String, Any> = mapOf()) {
    findNavController().navigate(actionId, bundleOf(*params.toVarargArray()), navOptions {
        anim {
            enter = R.anim.slide_in
            exit = R.anim.slide_out
            popEnter = R.anim.slide_in
            popExit = R.anim.slide_out
        }
    })
}

/**
 * Pops once, then navigates up from whichever destination is current after the pop.
 */
fun Fragment.popBackStack() {
    findNavController().popBackStack()
    findNavController().navigateUp()
}

fun Fragment.navigateUp() {
    findNavController().navigateUp()
}

fun Fragment.setGraph(graphId: Int) {
    findNavController().apply {
        popBackStack(graphId, true)
        setGraph(graphId)
    }
}
