/*
 * Performs one deferred step, picked by an integer code, on an object handed over to run later.
 * Several steps read sizes that exist only after layout, such as fixing margins, padding and
 * heights from measured views. Others close a stream, wire a menu activity's navigator, page
 * search events, open the keyboard, deny a web permission request, attach a card flow, reset a
 * frame's state or start a page animation. The code and the target arrive together in the
 * constructor, so the target's type must suit the code when the task is posted.
 */
package androidx.camera.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.WrappedObjectCallbackAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.MenuActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.viewModel.EventsAdapter
import com.application.zomato.search.events.viewModel.SearchEventsViewModel
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.webview.ui.WebViewFragment
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.cartkit.CartHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatUiSnippet
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.footer.data.HomeListFooterData
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import java.io.InputStream
import java.lang.ref.WeakReference

/**
 * Runs one of several posted actions on [target], selected by [taskType].
 */
class PostedViewTaskRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {

    /**
     * Each value of taskType expects target to be one specific type, so a mismatched pair throws
     * ClassCastException. Any taskType outside 0..21 falls to the last branch, which requires target to be a
     * View and makes it visible.
     */
    override fun run() {
        // Codes 0, 1, 7 and 10 have no branch of their own either, so they too reach the else
        // branch and need a View target.
        when (taskType) {
            2 -> {
                val inputStream = target as InputStream
                // Lottie's closeQuietly drops checked exceptions from close, so a failing stream
                // does not throw out of run.
                com.airbnb.lottie.utils.Utils.closeQuietly(inputStream)
            }

            3 -> {
                val activity = target as MenuActivity
                val navigator = RestaurantNavigatorImpl()
                // The navigator reaches the activity only through a WeakReference, so a navigator
                // kept on the activity does not hold a finished activity alive through itself.
                navigator.activityRef = WeakReference(activity)
                activity.restaurantNavigator = navigator
            }

            4 -> {
                val fragment = target as ProPlanPageV2Fragment
                // Proceeds only while the fragment is attached and its activity is neither
                // finishing nor destroyed, since the fragment's resources are read below and that
                // read throws when the fragment is detached.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val topOffset = addedFragment.resources.getDimensionPixelOffset(R.dimen.size24)
                        val footerView = fragment.footerView
                        // The footer's height is subtracted from size24, and size_60 is used when
                        // there is no footer view. A 24px offset with a 180px footer gives -156,
                        // while a footer not yet measured (height 0) gives 24.
                        val bottomMargin = topOffset - (footerView?.height
                            ?: addedFragment.resources.getDimensionPixelOffset(R.dimen.size_60))
                        val contentView = fragment.contentView
                        if (contentView != null) {
                            AtomicViewUtils.updateMargins(contentView, bottom = bottomMargin)
                        }
                    }
                }
            }

            5 -> {
                val viewModel = target as SearchEventsViewModel
                var repository = viewModel.repository
                if (repository != null) {
                    // A missing LiveData value counts as SUCCESS, so paging may proceed before any
                    // result is stored; any other status drops the repository and ends this step.
                    val status = repository.eventsLiveData.value?.status ?: Resource.Status.SUCCESS
                    if (status != Resource.Status.SUCCESS) {
                        repository = null
                    }
                    if (repository != null) {
                        repository.getEventCollectionData()?.hasMore
                        // hasMore must equal 1 to fetch the next page; any other value, including
                        // null, moves on to the footer check, which needs a non-empty event list.
                        if (repository.getEventCollectionData()?.hasMore == 1) {
                            repository.fetchNextPage()
                        } else if (!repository.getEventCollectionData()?.events.isNullOrEmpty()) {
                            var lastItem: RecyclerItem? = null
                            // lastItem stays null for an empty adapter or a last item that is not
                            // a RecyclerItem, and in both cases the footer is added.
                            if ((viewModel.getAdapter() as EventsAdapter).items.isNotEmpty()) {
                                lastItem = (viewModel.getAdapter() as EventsAdapter).items[
                                    (viewModel.getAdapter() as EventsAdapter).getItemCount() - 1
                                ] as? RecyclerItem
                            }
                            // The footer is added only when the last item is not already of type 999
                            if (!(lastItem != null && lastItem.getType() == 999)) {
                                val adapter = viewModel.getAdapter() as EventsAdapter
                                // The footer carries the disclaimer text, its URL and the
                                // advertising policy text, all read from resources.
                                val footerData = HomeListFooterData(
                                    ResourceUtils.getString(R.string.app_home_disclaimer),
                                    ResourceUtils.getString(R.string.app_home_disclaimer_url),
                                    ResourceUtils.getString(R.string.app_advertising_policy)
                                )
                                HelperAdapter.addItem(adapter, footerData)
                            }
                        }
                    }
                }
            }

            6 -> {
                val fragment = target as UpdateContact2FAFragment
                val inputField: ZTextInputField? = fragment.binding?.inputField
                KeyboardUtils.showKeyboard(inputField)
            }

            8 -> ZV3ImageTextSnippetType19.onPostedRun(target as ZV3ImageTextSnippetType19)
            9 -> {
                val initializer = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
                initializer.ensureContextsScheduled()
            }

            11 -> {
                val tag = target as ZTag
                // Only a tag whose text wraps onto more than one line shrinks. Unit 0 is
                // TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels.
                if (tag.lineCount > 1) {
                    tag.setTextSize(0, ResourceUtils.getDimension(R.dimen.sushi_textsize_090))
                }
            }

            12 -> {
                val zBlurDialogFragment = target as ZBlurDialogFragment
                // Caps the list at 60% of screen height. On a 2000px screen maxHeight is 1200, so
                // a list measured at 1500 is set to 1200 and one at 900 keeps its height.
                val maxHeight = (AtomicViewUtils.getScreenHeight() * 0.6).toInt()
                if (zBlurDialogFragment.rv.measuredHeight > maxHeight) {
                    val layoutParams: ViewGroup.LayoutParams = zBlurDialogFragment.rv.layoutParams
                    layoutParams.height = maxHeight
                    zBlurDialogFragment.rv.layoutParams = layoutParams
                }
            }

            13 -> {
                val detailedScratchCardActivityV2 = target as DetailedScratchCardActivityV2
                val binding = detailedScratchCardActivityV2.binding
                val width = detailedScratchCardActivityV2.binding.scratchView.width
                val height = detailedScratchCardActivityV2.binding.scratchView.height
                // Fresh ConstraintLayout params give the container the scratch view's width and
                // height as fixed sizes, and they replace any constraints or margins the container
                // had; an unmeasured scratch view yields 0 by 0.
                binding.cardContainer.layoutParams = ConstraintLayout.LayoutParams(width, height)
            }

            14 -> {
                val fragment: WebViewFragment = target as ZPLWebFragment
                // Denies a pending permission request; when there is none, the safe call does
                // nothing.
                fragment.permissionRequest?.deny()
            }

            15 -> ChatUiSnippet.onPostedRun(target as ChatUiSnippet)
            16 -> {
                val fragment = target as CrystalFragmentV2
                val context = fragment.context
                // Each spacing is null when the fragment has no context, and a null spacing then
                // counts as 0 in the sums below.
                val miniSpacing: Int? = if (context != null) {
                    AtomicViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context)
                } else {
                    null
                }
                val secondContext = fragment.context
                val baseSpacing: Int? = if (secondContext != null) {
                    AtomicViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base, secondContext)
                } else {
                    null
                }
                val leftView = fragment.leftIconView
                val leftWidth = if (leftView != null) leftView.measuredWidth + (miniSpacing ?: 0) else 0
                val rightView = fragment.rightActionsView
                // Both sides get the larger requirement. With a 40px left icon, a 96px right
                // group, mini 8 and base 16, left is 48, right is 120, and 120 goes on each side.
                val sidePadding = Math.max(
                    leftWidth,
                    if (rightView != null) rightView.measuredWidth + (baseSpacing ?: 0) + (miniSpacing ?: 0) else 0
                )
                fragment.titleContainer?.setPadding(sidePadding, 0, sidePadding, 0)
                val headerLayout = fragment.headerLayout
                if (headerLayout != null) {
                    // The header gets the same symmetric padding as the title container, but only
                    // when the header exists.
                    AtomicViewUtils.setLayoutPadding(headerLayout, sidePadding, 0, sidePadding, 0)
                }
            }

            17 -> (target as DiningSearchV14Fragment).searchViewModel.triggerShowItemWithDelay()
            18 -> {
                val fragment: Fragment = target as ZomatoPayV3CartFragment
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                // The flow is attached through the child fragment manager into
                // no_cvv_flow_container, so it follows this fragment's lifecycle.
                CartHelper.attachNoCvvFlow(fragment, childFragmentManager, R.id.no_cvv_flow_container)
            }

            19 -> {
                val view: View = target as FrameLayout
                // The frame is shifted one full width to the right, set to GONE and made fully
                // transparent; a frame not yet measured shifts by 0.
                view.translationX = view.width.toFloat()
                view.visibility = View.GONE
                view.alpha = 0f
            }

            20 -> {
                val layout = target as ExpandablePageLayout
                // activeAnimator is read on the class rather than on this layout, so any page
                // animation still running blocks this one, and false is passed to animatePage.
                if (ExpandablePageLayout.activeAnimator == null) {
                    ExpandablePageLayout.animatePage(layout, false)
                }
            }

            21 -> ZV2RestaurantCardType4.onPostedRun(target as ZV2RestaurantCardType4)
            else -> (target as View).visibility = View.VISIBLE
        }
    }
}
