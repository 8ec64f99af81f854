/*
 * Broadcasts toolbar events to callbacks registered through attachToLifecycleOwner, which wraps
 * each callback in a SendListener, adds it from a main-thread coroutine and removes it when its
 * owner reaches ON_DESTROY. The set keeps only weak references, and sendEvent prunes cleared ones
 * before delivering. Every read or change of the set is synchronized on this object.
 */
package com.miterio.translatorai.toolbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ToolbarEventsManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var listeners: MutableSet<WeakReference<SendListener<in ToolbarEvents>>> = mutableSetOf()

    fun sendEvent(toolbarEvent: ToolbarEvents) {
        synchronized(this) {
            listeners.removeAll { it.get() == null }
            listeners.forEach {
                // Callbacks run on the sending thread while the lock is held.
                it.get()?.receiveUpdate(toolbarEvent)
            }
        }
    }

    fun attachToLifecycleOwner(
        lifecycleOwner: LifecycleOwner,
        onEvent: ((ToolbarEvents) -> Unit),
    ): SendListener<ToolbarEvents> {
        val createdListener = createNewListener(onEvent)
        // Registration is dispatched to the main thread, where Lifecycle.addObserver must be
        // called, so an event sent before this coroutine runs does not reach the new listener.
        scope.launch {
            addListener(createdListener)

            val observer = LifecycleEventObserver { who: LifecycleOwner, event: Lifecycle.Event ->
                if (who == lifecycleOwner) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeListener(createdListener)
                    }
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)
        }
        return createdListener
    }

    private fun createNewListener(onEvent: ((ToolbarEvents) -> Unit)): SendListener<ToolbarEvents> {
        return object : SendListener<ToolbarEvents>() {
            override fun receiveUpdate(event: ToolbarEvents) {
                onEvent(event)
            }
        }
    }

    private fun addListener(listener: SendListener<ToolbarEvents>) {
        synchronized(this) {
            listeners.add(WeakReference(listener))
        }
    }

    private fun removeListener(listener: SendListener<ToolbarEvents>) {
        synchronized(this) {
            // Builds a new set instead of removing in place; cleared references survive this
            // filter and are pruned by sendEvent.
            listeners = listeners.filter { it.get() != listener }.toMutableSet()
        }
    }

    abstract class SendListener<T : ToolbarEvents> {
        abstract fun receiveUpdate(event: T)
    }
}
