package com.application.zomato.tabbed.fragment

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.ArgbEvaluator

/** The container of the money tab: its sub tabs like any other tab's, under the tab's header image. */
class MoneyTabsFragmentV2 : TabsFragment() {

    var imageView: ImageView? = null
    var imageData: ImageData? = null

    /** The header's card animation and where it is loaded from. */
    var lottieAnimationView: ZLottieAnimationView? = null
    var animationSource: AnimationData? = null

    /** The tab's view is made and the fragment added. */
    val isViewReady: Boolean
        get() = isAdded && view != null

    /** Reloads the tab on a pull; with none set, pulling is off. */
    var refreshHandler: (() -> Unit)? = null

    /** The app bar's offset is within its scroll range. */
    var isAppBarWithinScrollRange = true

    var appBarLayout: AppBarLayout? = null

    /** The header's colours while collapsed and expanded, blended as the app bar scrolls. */
    var collapsedHeaderColor = 0
    var expandedHeaderColor = 0

    val argbEvaluatorLazy: Lazy<ArgbEvaluator> = lazy { ArgbEvaluator() }

    var collapsedHeaderView: View? = null
    var expandedHeaderView: View? = null
    var collapsedHeaderData: MoneyTabsHeaderData? = null

    /** The header's state as the app bar last set it. */
    var headerState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    companion object {
        @JvmStatic
        fun newInstance(tabId: String?, tabTrackId: String?, subTabTrackId: String?): MoneyTabsFragmentV2 =
            MoneyTabsFragmentV2().apply { arguments = args(tabId, tabTrackId, subTabTrackId, null) }
    }

    /** Dark: light icons on the status bar; light: dark icons. */
    fun setStatusBarType(type: StatusBarConfig.StatusBarColorType) {
        when (type) {
            StatusBarConfig.StatusBarColorType.DARK -> StatusBarUtils.setDarkStatusBar(activity)
            StatusBarConfig.StatusBarColorType.LIGHT -> StatusBarUtils.setLightStatusBar(activity)
        }
    }
}
