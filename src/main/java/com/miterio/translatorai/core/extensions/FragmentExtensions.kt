package com.miterio.translatorai.core.extensions

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.miterio.translatorai.core.managers.IntentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block each time owner (the fragment's view by default) reaches STARTED and cancels it when
 * owner stops, so collectors pause while the screen is not visible.
 */
fun Fragment.repeatOnStarted(
    owner: LifecycleOwner = viewLifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
): Job = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}

/**
 * Starts intent from the fragment's activity the way IntentManager does: a failure shows its
 * message as a toast instead of crashing.
 */
fun Fragment.startActivitySafety(intent: Intent) {
    IntentManager(requireActivity()).startActivitySafety(intent)
}
