/*
 * Turns an extended floating action button into a toggle for a full-screen overlay that holds a
 * list of note actions. The constructor inflates the overlay, adds it to the button's parent,
 * wires the clicks and fills the list, in that order. Tapping the button flips isExpanded, rotates
 * the button and fades the overlay. Tapping a list item reports its FabType through clickCallback
 * and then collapses, and tapping the overlay background also collapses. stateCallback hears every
 * change of the expanded state.
 */
package com.miterio.translatorai.core.helpers.fab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.miterio.translatorai.core.databinding.FabExpandedBinding
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.helpers.fab.model.FabItem
import com.miterio.translatorai.core.helpers.fab.model.FabType
import com.miterio.translatorai.core.helpers.fab.rv.FabAdapter
import com.miterio.translatorai.resources.R

class FabHelper(private val fabButton: ExtendedFloatingActionButton) {

    /**
     * Only the button toggle and collapse change this, and each of them reports the new value to
     * stateCallback.
     */
    var isExpanded: Boolean = false
        private set

    private var stateCallback: ((Boolean) -> Unit)? = null
    private val extendedView = FabExpandedBinding.inflate(LayoutInflater.from(fabButton.context))

    var clickCallback: ((FabType) -> Unit)? = null

    companion object {
        private const val ANIMATION_DURATION = 150L

        val default_list = listOf(
            FabItem(FabType.IMPORT, icon = R.drawable.ic_import_fab, R.string.fab_import),
            FabItem(FabType.TEXT_NOTE, icon = R.drawable.ic_add_fab, R.string.fab_test_note),
            FabItem(FabType.VOICE_NOTE, icon = R.drawable.ic_add_fab, R.string.fab_voice_note),
        )
    }

    init {
        initButtons()
        setupClicks()
        setupAdapter()
    }

    private fun initButtons(){
        // -1 is MATCH_PARENT for both sides, so the overlay covers the whole parent.
        extendedView.root.layoutParams = ViewGroup.LayoutParams(-1, -1)
        extendedView.root.beGone()
        extendedView.root.alpha = 0f
        (fabButton.parent as? ViewGroup)?.addView(extendedView.root)
    }

    fun doOnStateChangedListener(callback : ((Boolean) -> Unit)){
        stateCallback = callback
    }

    private fun setupAdapter(){
        val rvAdapter = FabAdapter()
        rvAdapter.submitList(default_list)
        rvAdapter.clickCallback = { fabType ->
            clickCallback?.invoke(fabType)
            collapse()
        }

        extendedView.fabeRV.apply {
            layoutManager = LinearLayoutManager(fabButton.context).apply {
                // The reversed layout places the first entry, IMPORT, at the bottom of the list.
                this.reverseLayout = true
            }
            adapter = rvAdapter
        }
    }

    private fun setupClicks() {
        fabButton.setOnClickListener {
            isExpanded = !isExpanded
            stateCallback?.invoke(isExpanded)
            // Expanding turns the button 90 degrees, and collapsing turns it back to 0, both over
            // the same 150 ms.
            fabButton.animate().rotation(if (isExpanded) 90f else 0f).setDuration(ANIMATION_DURATION).start()
            extendedView.root.beVisibleIf(isExpanded)
            extendedView.root.animate().alpha(if (isExpanded) 1f else 0f).setDuration(ANIMATION_DURATION).start()
        }

        extendedView.fabeBackground.setOnClickListener {
            collapse()
        }
    }

    fun collapse() {
        // The guard means repeated calls, such as an item tap followed by a background tap, fire
        // stateCallback only once.
        if (isExpanded) {
            isExpanded = false
            stateCallback?.invoke(false)
            fabButton.animate().rotation(0f).setDuration(ANIMATION_DURATION).start()
            // Unlike the toggle, this hides the overlay at once without an alpha fade.
            extendedView.root.beGone()
        }
    }

    fun showIf(condition: Boolean){
        if (condition) show() else hide()
    }

    fun hideIf(condition: Boolean){
        if (condition) hide() else show()
    }

    fun show(){
        // isShown also checks the ancestors, so beVisible may run even when the button itself is
        // already visible.
        if(!fabButton.isShown)
            fabButton.beVisible()
    }

    fun hide(){
        if (fabButton.visibility != View.GONE)
            fabButton.beGone()
    }

}
