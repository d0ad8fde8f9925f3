/*
 * Runs one of many small deferred UI or bookkeeping actions when posted, picking the action by
 * kind and casting target to the type that action needs. The branches share no state with each
 * other; each reads and writes only fields of its own target, such as padding, the carousel page,
 * readiness flags or view-model state. Any kind not listed, including 0, falls to the last branch,
 * which casts target to V2ImageTextSnippetType32, so a mismatched target throws
 * ClassCastException. Several branches first check for a null view, binding field or lifecycle
 * state, so a run arriving after teardown does nothing.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.subscription.view.SubscriptionFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavBarHeightProvider
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.cartkit.CartHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32

class SwitchRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val future = target as com.google.common.util.concurrent.ListenableFuture<*>
                // Passing true lets the cancel interrupt the future's task if it is already
                // running.
                future.cancel(true)
            }
            5 -> {
                val it = target as SubscriptionFragment
                // With a bottom nav bar, the content gets side padding plus bottom padding equal
                // to the bar's height, and the footer is left alone; if the activity does not
                // provide that height, nothing changes.
                if (it.hasBottomNavigation()) {
                    val heightProvider = it.activity as? BottomNavBarHeightProvider
                    if (heightProvider != null) {
                        val navHeight = heightProvider.getBottomNavBarHeight()
                        val contentView = it.contentContainer
                        if (contentView != null) {
                            contentView.setPadding(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.zerodp),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                navHeight
                            )
                        }
                    }
                } else {
                    val contentView = it.contentContainer
                    if (contentView != null) {
                        val h11 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val h12 = ResourceUtils.getDimensionPixelOffset(R.dimen.zerodp)
                        val h13 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val subscriptionHomeData = it.viewModel
                        // Bottom padding is size_100 when the current footer value has a second
                        // bottom button, and size_40 when it has none or when the view model or
                        // footer value is null.
                        val contentBottomPadding = if ((subscriptionHomeData?.footerContentLD)?.value?.bottomButton2Data == null) ResourceUtils.getDimensionPixelOffset(R.dimen.size_40) else ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)
                        contentView.setPadding(h11, h12, h13, contentBottomPadding)
                    }
                    val footerView = it.footerContainer
                    if (footerView != null) {
                        val h14 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val h15 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val h16 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val subscriptionHomeData2 = it.viewModel
                        // The footer gets sushi_spacing_extra bottom padding only when it has no
                        // background media; with media, its bottom padding is zero.
                        val hasBackgroundMedia = if ((subscriptionHomeData2?.footerContentLD)?.value?.bgMedia == null) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else ResourceUtils.getDimensionPixelOffset(R.dimen.zerodp)
                        footerView.setPadding(h14, h15, h16, hasBackgroundMedia)
                    }
                }
            }
            8 -> {
                val tracking = target as NotificationTracking
                try {
                    // Any throwable from building or sending the event is logged and not rethrown,
                    // so a tracking failure does not escape run.
                    Jumbo.trackEvent("app_notification_events", null, JumboHelper.getNotificationTrackingPayload(tracking))
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            9 -> {
                // Sets up the no-CVV flow in the sheet's child fragment manager, inside the
                // no_cvv_flow_container view.
                CartHelper.setupNoCvvFlow((target as TipsCartBottomSheet), (target as TipsCartBottomSheet).getChildFragmentManager(), R.id.no_cvv_flow_container)
            }
            10 -> {
                val it = target as HomeListFragment
                // The delayed item trigger fires only while rootView is set.
                if (it.rootView != null) {
                    it.getViewModel().triggerShowItemWithDelay()
                }
            }
            11 -> {
                val viewPager = (target as PromoCarouselViewHolder).viewPager
                if (viewPager != null) {
                    // The page advances by one on each run and resets to 0 on reaching 1000: from
                    // page 999 the next run sets 1000, then 0, and smooth-scrolls to item 0. With
                    // no viewPager, the counter does not move.
                    val currentAdapterPosition = target.currentPage + 1
                    target.currentPage = currentAdapterPosition
                    // Wrap the looping carousel back to the start.
                    if (currentAdapterPosition == 1000) {
                        target.currentPage = 0
                    }
                    viewPager.setCurrentItem(target.currentPage, true)
                }
            }
            12 -> {
                val it = target as MenuStoriesFragment
                val animator = it.storiesAnimator
                if (animator != null) {
                    animator.start()
                }
            }
            13 -> {
                val it = target as SearchV14Fragment
                val recyclerView = it.resultRecyclerView
                if (recyclerView != null) {
                    // Top padding is sushi_spacing_base plus the toolbar's measured height, or
                    // just the base spacing when there is no toolbar.
                    ViewUtils.setPaddingValues(
                        recyclerView,
                        top = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_base) + (it.toolbar?.let { toolbar -> ViewUtils.getViewHeight(toolbar) } ?: 0)
                    )
                }
            }
            14 -> {
                (target as BaseGenericBottomSheet).isTransparentBackground = false
                if ((target as BaseGenericBottomSheet).getView() != null) {
                    (target as BaseGenericBottomSheet).setupViewElements()
                }
            }
            15 -> (target as ReferralScratchCardFragment).isReady = true
            16 -> {
                val it = target as ZPLWebFragment
                val request = it.permissionRequest
                if (request != null) {
                    // Only audio capture is granted, whatever resources the request asked for; a
                    // null pending request is ignored.
                    request.grant(arrayOf("android.webkit.resource.AUDIO_CAPTURE"))
                }
            }
            // target must be a Kotlin Function0; its return value is discarded.
            17 -> (target as Function0<*>).invoke()
            18 -> {
                val it = target as HCGamePlayFragment
                // Unpauses the game only while the fragment is added and its activity exists and
                // is neither finishing nor destroyed, and only if the view model is set.
                if ((if (it.isAdded) it else null) != null) {
                    val activity = it.getActivity()
                    if ((if (activity != null && (!activity.isFinishing() and !activity.isDestroyed())) activity else null) != null) {
                        val gamePlayViewModel = it.viewModel
                        if (gamePlayViewModel != null) {
                            gamePlayViewModel.repo.setPaused(false)
                        }
                    }
                }
            }
            19 -> {
                val uiKitLocationMapFragBinding = (target as LocationMapFragment).binding
                // The content fades in over 400 ms: the delayed transition begins before the
                // visibility change so TransitionManager captures it, then the current state is
                // rendered and a layout is requested.
                val fade = androidx.transition.Fade(Fade.IN)
                fade.setDuration(400)
                androidx.transition.TransitionManager.beginDelayedTransition(uiKitLocationMapFragBinding.contentContainer, fade)
                val uiKitLocationMapFragBinding2 = (target as LocationMapFragment).binding
                uiKitLocationMapFragBinding2.contentContainer.setVisibility(View.VISIBLE)
                target.renderState(target.state)
                val uiKitLocationMapFragBinding3 = (target as LocationMapFragment).binding
                uiKitLocationMapFragBinding3.contentContainer.requestLayout()
            }
            // Kind 20 and the fallback both delegate to a static runDeferredUpdate on the target's
            // class.
            20 -> CrystalOfferSnippetViewHolder.runDeferredUpdate((target as CrystalOfferSnippetViewHolder))
            else -> V2ImageTextSnippetType32.runDeferredUpdate((target as V2ImageTextSnippetType32))
        }
    }
}
