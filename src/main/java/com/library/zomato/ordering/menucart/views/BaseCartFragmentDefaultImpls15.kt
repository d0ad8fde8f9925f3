/*
 * Passes animated image-text header data, possibly null, to setAnimatedHeaderData along with the
 * view that the fragment returns from getAnimatedHeaderView.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1

internal class BaseCartFragmentDefaultImpls15(
    private val fragment: BaseCartFragment
) : Function1<AnimatedImageTextSnippetDataType1?, Unit> {

    override fun invoke(data: AnimatedImageTextSnippetDataType1?) {
        fragment.setAnimatedHeaderData(data, fragment.getAnimatedHeaderView())
    }
}
