/*
 * Holds a screen's state in a nullable state flow and delivers one-off actions through a buffered
 * channel. Subclasses handle UI input in obtainEvent, then replace the state with setViewState or
 * transform it with updateViewState. They emit actions with sendViewAction. Both action sends and
 * withViewModelScope blocks run as coroutines launched in viewModelScope.
 */
package com.miterio.translatorai.core.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseSharedViewModel<State : Any, Action : Any, Event : Any>(
    initialState: State? = null
) : KViewModel() {

    private val _viewStates: MutableStateFlow<State?> = MutableStateFlow(initialState)
    /**
     * Because this is read through receiveAsFlow, each action reaches only one collector. Send
     * suspends once the buffer is full, which is why sends are launched as coroutines.
     */
    private val _viewActions: Channel<Action> = Channel(Channel.BUFFERED)

    fun viewStates(): StateFlow<State?> = _viewStates

    fun viewActions(): Flow<Action> = _viewActions.receiveAsFlow()

    protected val viewState: State?
        get() = _viewStates.value

    fun setViewState(value: State?) {
        // Reset first so that an equal state is still emitted again
        if (_viewStates.value == value) {
            _viewStates.value = null
        }
        _viewStates.value = value
    }

    private fun setViewAction(value: Action) {
        viewModelScope.launch {
            _viewActions.send(value)
        }
    }

    fun updateViewState(function: (State) -> State?) {
        _viewStates.update {
            // When the state is null, the function is not called and the state stays null.
            it?.let(function)
        }
    }

    abstract fun obtainEvent(viewEvent: Event)

    fun sendViewAction(action: Action) {
        setViewAction(action)
    }

    protected fun withViewModelScope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            block()
        }
    }
}
