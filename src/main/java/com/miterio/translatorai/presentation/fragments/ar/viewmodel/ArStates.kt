/*
 * Empty state hierarchy used as ArViewModel's state type parameter.
 */
package com.miterio.translatorai.presentation.fragments.ar.viewmodel

sealed class ArStates{
}
