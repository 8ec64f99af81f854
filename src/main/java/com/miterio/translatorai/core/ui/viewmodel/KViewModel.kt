package com.miterio.translatorai.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

/**
 * The app's ViewModel base. It gives subclasses in any package `viewModelScope` as a member, so
 * they reach it without importing lifecycle's extension; the scope is lifecycle's own and is
 * cancelled when the view model is cleared (onCleared).
 */
open class KViewModel : ViewModel() {

    val viewModelScope: CoroutineScope
        get() = lifecycleViewModelScope
}
