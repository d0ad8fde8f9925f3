/*
 * Holds the data for a view pager snippet: its list of child items, layout and styling options,
 * auto-scroll settings and paging state, under several interfaces that read or write those
 * properties. The position, scroll-state, visibility, auto-scroll and colour fields are vars so
 * their values can change after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.PageVisibilityAware
import com.zomato.ui.lib.data.ColorBackgroundHolder
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * autoScrollDuration has no default, so every caller must pass it, even if only as null. As a data
 * class, equals and hashCode cover all constructor properties, including mutable ones such as
 * currentPosition.
 */
data class ZViewPagerV2Data(
    override val items: List<UniversalRvData>?,
    val layoutData: LayoutData? = null,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    var cornerRadius: Int? = null,
    override var currentPosition: Int = 0,
    override var nextPosition: Int = 0,
    override var enableAutoScroll: Boolean = true,
    var enableSmoothScroll: Boolean = false,
    var autoScrollCancellationViaTouchEnabled: Boolean = false,
    var autoScrollDuration: Double?,
    override var pagerScrollState: Int? = null,
    override var isPageVisible: Boolean = false,
    val isCyclic: Boolean? = null,
    var defaultBackgroundColorData: ColorData? = null,
    override var defaultGradientColorData: GradientColorData? = null,
    var shouldOverrideBackgroundColorData: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    var viewPagerPadding: Int? = null
) : BaseSnippetData(), BaseViewPagerData, ViewPagerState, ColorBackgroundHolder, LifecycleStateListenerData, PageVisibilityAware, GradientColorHolder, CompletelyVisibleScrollListener
