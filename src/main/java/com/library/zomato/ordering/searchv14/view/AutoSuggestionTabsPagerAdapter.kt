package com.library.zomato.ordering.searchv14.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/** One suggestions page per tab of the suggestion tabs ([items]) of [fragment]; a single page while no tabs are known. */
class AutoSuggestionTabsPagerAdapter(
    fm: FragmentManager,
    private val items: List<BaseTabSnippetItem>?,
    private val fragment: AutoSuggestionTabsFragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = items?.size ?: 1

    override fun getItem(position: Int): Fragment = AutoSuggestionV14Fragment().apply {
        isActive = position == fragment.getSelectedTabIndex()
    }
}
