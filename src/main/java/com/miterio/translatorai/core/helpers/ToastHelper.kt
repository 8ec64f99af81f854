/*
 * Shows a short custom toast built from the chat bot toast layout, pinned near the top of the
 * screen. showCopyToast is the only public entry. Each call first cancels the toast kept in
 * currentToast, so repeated taps replace the toast instead of queuing.
 */
package com.miterio.translatorai.core.helpers

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.miterio.translatorai.resources.databinding.ChatBotCustomToastLayoutBinding
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ToastHelper @Inject  constructor(
    @ApplicationContext private val context : Context,
    private val activity: Activity
) {

    private var currentToast : Toast? = null

    fun showCopyToast(){
        showSimpleCustomToast()
    }

    /**
     * -1 means keep the layout's own text. showCopyToast passes neither value, so the inflated
     * texts are shown.
     */
    private fun showSimpleCustomToast(@StringRes title : Int = -1, @StringRes description : Int = -1) {
        currentToast?.cancel()

        val binding = ChatBotCustomToastLayoutBinding.inflate(activity.layoutInflater)

        if (title != -1)
            binding.cdctTitle.text = activity.getString(title)
        if (description != -1)
            binding.cdctDescription.text = activity.getString(description)

        currentToast = Toast(context)
        currentToast?.duration = Toast.LENGTH_SHORT
        currentToast?.setGravity(Gravity.TOP, 0, 100)
        currentToast?.view = binding.root
        currentToast?.show()
    }
}
