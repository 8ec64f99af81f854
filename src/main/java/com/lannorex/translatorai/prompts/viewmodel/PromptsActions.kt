/*
 * One-shot command sent to the view; NavigateUp is its only case.
 */
package com.lannorex.translatorai.prompts.viewmodel

sealed interface PromptsActions {
    data object NavigateUp: PromptsActions
}
