/*
 * Runs one deferred UI action, chosen by `kind`, on the object held in `target`. `run` casts
 * `target` to the type its kind expects and calls the matching `run` overload. Most overloads
 * relayout, resize, scroll, resume an animation or reset a scale. Kinds 3, 4, 6 and 8 through 17
 * have actions. Any other kind, such as 0, 5 or 7, does nothing.
 */
package androidx.camera.video

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippetHolder
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.aerobar.AeroBarUtils
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View

// One runnable type for several call sites; `kind` selects which one.
class MultiActionRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        // The `when` has no `else` branch, so an unlisted kind returns silently. A listed kind
        // whose `target` has another type throws `ClassCastException`.
        when (kind) {
            3 -> run(target as CoordinatorLayout)
            4-> run(target as DeliveryBgSnippetHolder)
            6 -> run(target as DineTableReviewTabFragment)
            8 -> run(target as BaseMenuCustomizationFragment)
            9-> run(target as MenuTabFragment)
            10-> run(target as SearchV14Fragment)
            11-> run(target as AeroBarUtils)
            12-> run(target as HorizontalPillView)
            13-> run(target as BaseGenericBottomSheet)
            14-> run(target as BottomNavigationBarIndicator)
            15 -> run(target as InteractiveSnippetType1)
            16 -> run(target as ZLottieAnimationView)
            17 -> run(target as ViewPagerSnippetType2View)
        }
    }

    fun run(coordinatorLayout: CoordinatorLayout) {
        // Asks the parent to lay out again, not the coordinator itself. The layout must be
        // attached, because a null parent makes this call throw.
        coordinatorLayout.parent.requestLayout()
    }

    fun run(holder: DeliveryBgSnippetHolder) {
        var layoutParams = holder.binding.contentView.getLayoutParams()
        if (layoutParams != null) {
            var binding = holder.binding
            // Width and height both become half the root's height, so a root 600 px high gives a
            // 300 by 300 content view. Nothing changes when the content view has no layout params
            // yet.
            layoutParams.height = binding.rootLayout.height / 2
            layoutParams.width = binding.rootLayout.height / 2
        }
    }

    fun run(fragment: DineTableReviewTabFragment) {
        fragment.tabInteraction.onTabShown()
    }

    fun run(fragment: BaseMenuCustomizationFragment) {
        fragment.dialog?.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
    }

    fun run(fragment: MenuTabFragment) {
        // `measuredHeight` is 0 before the sticky tab has been measured, and that 0 is still
        // copied.
        val stickyTabHeight: Int? = fragment.stickyTabSnippetType5.measuredHeight
        fragment.stickyTabHeight = stickyTabHeight
        if (stickyTabHeight != null) {
            // Skipped when the fragment has no `expandCollapseViewUtil`.
            fragment.expandCollapseViewUtil?.viewHeight = stickyTabHeight
        }
    }

    fun run(fragment: SearchV14Fragment) {
        var resultRecyclerView = fragment.resultRecyclerView
        if (resultRecyclerView != null) {
            // Top spacing: base spacing plus the toolbar's height, if there is a toolbar.
            val topSpacing = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_base) +
                (fragment.toolbar?.let { AtomicViewUtils.getViewHeight(it) } ?: 0)
            // Sets only the top spacing and leaves the other sides null. With a 16 px base and a
            // 56 px toolbar the top is 72 px, and with no toolbar it is 16 px.
            AtomicViewUtils.updateViewSpacing(resultRecyclerView, null, topSpacing, null, null, 13)
        }
    }

    fun run(aeroBarUtils: AeroBarUtils) {
        aeroBarUtils.update()
    }

    fun run(horizontalPillView: HorizontalPillView) {
        // Null when no view has this id, and the scroll is then skipped. A view with this id of
        // another type throws on the cast.
        val recyclerView: RecyclerView? =
            horizontalPillView.findViewById<View>(R.id.pillRv) as ZTouchInterceptRecyclerView?
        recyclerView?.smoothScrollToPosition(0)
    }

    fun run(bottomSheet: BaseGenericBottomSheet) {
        bottomSheet.scheduleLayoutRefresh()
    }

    fun run(indicator: BottomNavigationBarIndicator) {
        // Moves the indicator to the position it already holds, placing it again at the current
        // selection.
        indicator.moveToPosition(indicator.selectedPosition, false)
    }

    fun run(snippet: InteractiveSnippetType1) {
        snippet.animationView.resumeAnimation()
    }

    fun run(animationView: ZLottieAnimationView) {
        animationView.resumeAnimation()
    }

    fun run(itemView: ViewPagerSnippetType2View) {
        // Brings the scaled view back to full size over 50 ms. Nothing happens when `scaledView`
        // is null.
        itemView.scaledView?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(50)?.start()
    }
}
