package com.miterio.translatorai.presentation.fragments.recent.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miterio.translatorai.presentation.fragments.recent.FilesFragment

class FilesViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Tab order is fixed: page 0, the audio tab, is made with IS_AUDIO false and page 1, the text tab, with
     * IS_AUDIO true; FilesFragment reads the flag the other way round.
     */
    private val fragments: List<Fragment> = listOf(
        FilesFragment.newInstance("IS_AUDIO" to false),
        FilesFragment.newInstance("IS_AUDIO" to true)
    )

    override fun getItemCount(): Int = fragments.size

    private val createdFragments = mutableMapOf<Int, Fragment>()

    override fun createFragment(position: Int): Fragment =
        FilesFragment.newInstance("IS_AUDIO" to (position == 1)).also { createdFragments[position] = it }

    /**
     * Returns null for a position outside the two pages, or for a page this adapter has not created yet, instead of throwing.
     */
    fun getFragmentAt(position: Int): Fragment? = createdFragments[position]
}
