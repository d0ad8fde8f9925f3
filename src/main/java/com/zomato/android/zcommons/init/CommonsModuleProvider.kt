package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollConfig

/**
 * A module (payments...) plugged into the commons layer: its name, the handler of its click
 * actions and the snippet interaction its pages use.
 */
interface CommonsModuleProvider {

    fun getModuleName(): String

    fun getClickActionHandler(): BaseCommonsClickActionHandler?

    fun getSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        pageType: String?,
        autoScroll: AutoScrollConfig?,
    ): BaseCommonsSnippetInteraction?
}
