package com.miterio.translatorai.presentation.fragments.note.viewmodel

/**
 * The note screen's state type. The screen is driven by NoteActions alone, so no state is declared
 * and none is ever set.
 */
sealed class NoteStates
