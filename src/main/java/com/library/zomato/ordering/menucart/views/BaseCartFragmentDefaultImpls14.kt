/*
 * Renders page header snippet data, possibly null, into the fragment's pageHeader by calling
 * setPageHeaderData with both.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7

internal class BaseCartFragmentDefaultImpls14(
    private val fragment: BaseCartFragment
) : Function1<HeaderSnippetDataType7?, Unit> {

    override fun invoke(data: HeaderSnippetDataType7?) {
        fragment.setPageHeaderData(fragment.pageHeader, data)
    }
}
