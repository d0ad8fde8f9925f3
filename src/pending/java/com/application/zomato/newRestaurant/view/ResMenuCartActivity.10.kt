package com.application.zomato.newRestaurant.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.OvershootInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MasterApiRepo
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.notifications.permission.PermissionManager
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.VoteActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantInteraction, CustomTabLayout.TabSelectionListener,
                            BottomSheetListener, GenericBottomSheetListener, ResMenuViewModelImpl.ViewModelListener,
                            NavigationActionSheet.ActionSheetListener, MenuTabFragment.MenuTabFragmentListener,
                            TabSnippetListener, GenericFormBottomSheet.GenericFormBottomSheetListener,
                            PlanWidgetType4Snippet.PlanWidgetType4Listener, TooltipHandler {
    companion object {
        @JvmField
        val TAG: String = ResMenuCartActivity::class.java.simpleName
    }

    var adapter: UniversalAdapter? = null
    var binding: ResMenuCartBinding? = null
    val activityInteraction = RestaurantActivityInteractionImpl()
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var metaData: RestaurantMetaData? = null
    var navigationActions: NavigationActions? = null
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    var permissionHelper: PermissionManager? = null
    var pendingItemId: String? = null
    var headerViewHolder: MenuCartViewHolder? = null
    var viewModel2: ResMenuViewModel? = null
    var topVideoView: MediaSnippetType1VideoView? = null
    /**
     * This is compared against 2 in canShowSearchOverlay. Deeper stacks block the search overlay.
     */
    var backStackDepth: Int = 0

    /**
     * Every pager position maps to the single menu fragment.
     */
    final override fun getFragmentForPosition(position: Int): Fragment {
        return menuFragment
    }

    fun isDynamicVisibilityEnabled(): Boolean {
        return viewModel2?.navigationActions?.value?.visibilityDynamic == true
    }

    final override fun setLoadingOverlay(isLoading: Boolean) {
        // Without dynamic visibility the overlay is never touched, so the action view keeps
        // whatever state the toolbar helper gave it.
        if (!isDynamicVisibilityEnabled()) return
        val helper = toolbarSectionHelper
        // The view is made visible before either animation, so a fade-in from GONE starts from a
        // visible, measurable view.
        helper.actionView?.visibility = View.VISIBLE
        if (isLoading) {
            helper.animateView(helper.actionView, 1f, OvershootInterpolator())
        } else {
            // The GONE is applied only after the fade-out ends and only if dynamic visibility is
            // still off. If it was re-enabled mid-animation, the view stays laid out.
            helper.animateView(helper.actionView, 0f, onAnimationEnd = {
                if (!helper.isDynamicVisibilityEnabled()) {
                    helper.actionView?.visibility = View.GONE
                }
            })
        }

    }

    final override fun getStickyHeaderView(): View? {
        return findViewById<View>(R.id.menuSubcategoryRailContainer)
    }

    final override fun updateBookmarkStates(resId: String, data: Any?, sourceId: String, shouldBookmark: Boolean) {
        // Each adapter item is checked three ways: the children of a horizontal list, the snippets
        // of a carousel gallery, and the item itself. A restaurant can appear in several of these
        // at once, and every copy must show the same bookmark state.
        adapter?.items?.forEachIndexed { index, universalRvData ->
            (universalRvData as? HorizontalRvData ?: (universalRvData as? HorizontalSnapRvData))?.horizontalListItems?.forEachIndexed { innerIndex, data1 ->
                ActivityUtils2.updateBookmarkState(
                    adapter = adapter,
                    data = data1,
                    shouldBookmark = shouldBookmark,
                    resId = resId,
                    index = index,
                    innerListIndex = innerIndex,
                    animateListWithNoExtraDelay = true,
                    bookmarkAnalyticsRvData = data,
                    bookmarkPageType = sourceId,
                    bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
                )
            }

            (universalRvData as? ZCarouselGalleryRvData)?.data?.forEachIndexed { innerIndex, zCarouselGalleryRvDataItem ->
                 zCarouselGalleryRvDataItem.snippetData?.let {
                     // Carousel items update with the animation turned off, while horizontal list
                     // items animate with no extra delay.
                     ActivityUtils2.updateCarouselBookmarkState(
                         adapter = adapter,
                         data = it as? UniversalRvData,
                         shouldBookmark = shouldBookmark,
                         resId = resId,
                         index = index,
                         innerListIndex = innerIndex,
                         showBookmarkAnimation = false,
                         uiData = universalRvData,
                         bookmarkAnalyticsRvData = data,
                         bookmarkPageType = sourceId,
                         bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
                     )
                 }
            }
            ActivityUtils2.updateBookmarkState(
                adapter = adapter,
                data = universalRvData,
                shouldBookmark = shouldBookmark,
                resId = resId,
                index = index,
                bookmarkAnalyticsRvData = data,
                bookmarkPageType = sourceId,
                bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
            )
        }
    }

    final override fun getFragment(): Fragment? {
        return activityInteraction.fragment
    }

    fun hasTopMediaHeader(): Boolean {
        // A top video always counts as a media header, whatever the background colour is.
        viewModel2?.pageHeader?.value?.topVideoData?.let {
            return true
        }

        // Without a video, the header counts only when its background resolves to a dark colour.
        // bgColor wins over the first gradient stop. A missing header, missing colour or
        // unresolvable colour all give false.
        return viewModel2
            ?.pageHeader
            ?.value
            ?.let { pageHeader ->
                val bgColor: ColorData? =
                    pageHeader.bgColor
                        ?: pageHeader.bgGradient?.colors?.firstOrNull()

                AtomicViewUtils.getColorFromData(this, bgColor)
            }
            ?.let { colorInt ->
                ViewUtils.isColorDark(colorInt)
            } ?: false
    }


    /**
     * This has an effect only when the app bar uses ResMenuAppbarLayoutBehaviour. Otherwise it
     * does nothing.
     */
    final override fun setRecommendationsVisible(visible: Boolean) {
        ((binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ResMenuAppbarLayoutBehaviour)?.isRecommendationsVisible = visible
    }

    final override fun setFooterVisible(visible: Boolean) {
        ((binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ResMenuAppbarLayoutBehaviour)?.isFooterVisible = visible
    }

    final override fun showBottomButtons(list: List<UniversalRvData>, footerButton: ButtonData?) {
        activityInteraction.showBottomButtons(list, footerButton)
    }

    final override fun handleClickAction(clickAction: ActionItemData?) {
        clickAction?.let { onActionItemTap(it) }
    }

    final override fun onActionItemClicked(data: ActionItemData) {
        handleClickAction(data)
    }

    final override fun onClickActionTriggered(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    final override fun <T : Any> get(clazz: Class<T>): T?{

        // Requests for MasterApiRepo, or any supertype of it, are answered with this screen's
        // view-model repo, which is null until viewModel2 is set. Every other type goes to the
        // parent lookup.
        if (clazz.isAssignableFrom(MasterApiRepo::class.java)) {
            return viewModel2?.repo as? T
        }
        return super.get<T>(clazz)
    }

    final override fun updateVoteSelection(selected: Int) {
        // The same button objects are mutated and then wrapped in a new ItemResInfoBarData, so the
        // header rebinds from the updated selection.
        val buttons = navigationActions?.buttons
        buttons?.forEach { button ->
            if (button.data is VoteActionButtonData) {
                (button.data as VoteActionButtonData).selected = selected
            }
        }
        headerViewHolder?.apply {
            resInfoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    fun isPromoButtonVisible(): Boolean {
        // The promo button shows when dynamic visibility is on, or when menu info explicitly says
        // not to hide it. A null menu info counts as hidden.
        return isDynamicVisibilityEnabled() || viewModel?.menuRepository?.menuInfo?.shouldHidePromoButtonOnMenu() == false
    }

    final override fun onRestaurantCardClick(item: V2RestaurantCardDataType4?) {
        handleClickAction(item?.clickAction)
    }

    final override fun onGenericBottomSheetDismissed(dismissed: Boolean, data: GenericBottomSheetData?) {
        dismissArPopup()
    }

    final override fun onSheetClosed() {
    }

    final override fun createStickyCartLocation(bottomStickySnippetData: BottomStickySnippetData): CartLocationData? {
        // Only id, icons, button and image are copied into the new snippet, so other fields of the
        // incoming data do not reach the location card. Tracking data is copied back separately.
        val snippetData = BottomStickySnippetData(
            id = bottomStickySnippetData.id,
            leftIcon = bottomStickySnippetData.leftIcon,
            rightButton = bottomStickySnippetData.rightButton,
            leftImage = bottomStickySnippetData.leftImage
        )
        // Current location is read three times. If it changes between reads, the address alias and
        // text may not match the location object.
        val location = LocationKitUtils.getCurrentLocation()
        val address = UserAddress().apply {
            alias = LocationKitUtils.getCurrentLocation()?.displayTitle
            addressText = LocationKitUtils.getCurrentLocation()?.entitySubtitle
        }
        val modifiedData = MenuCartUIHelper.createCartLocationData(
            snippetData,
            AddressResultModel(address = address, location = location),
            resources.getString(R.string.change),
            null
        )
        modifiedData.trackingDataList = bottomStickySnippetData.trackingDataList
        return modifiedData
    }

    final override fun getCartHeaderView(): View? {
        return findViewById<View>(R.id.collapsingLayout)
    }

    final override fun getCurrentMenuFragment(): MenuFragment {
        return menuFragment
    }

    final override fun getMenuFragmentInstance(): MenuFragment? {
        return menuFragment
    }

    final override fun getRestaurantAdapterInteraction(): RestaurantAdapterInteractionImpl? {
        return adapterInteraction
    }

    final override fun onTrackingParamsUpdated(hashMap: LinkedHashMap<String, Any>) {
    }

    open fun disableClipOnParents(v: View) {
        // Recursion stops at a view with no parent or whose parent is not a View, such as the
        // root's ViewRootImpl. Every ViewGroup from v up to that point stops clipping its children
        // and padding, so content can draw outside its bounds.
        if (v.getParent() == null) {
            return
        }

        if (v is ViewGroup) {
            val viewGroup: ViewGroup = v
            viewGroup.clipChildren = false
            viewGroup.clipToPadding = false
        }

        if (v.getParent() is View) {
            val vp: ViewParent? = v.getParent()
            disableClipOnParents(vp as View)
        }

    }

    final override fun onVideoPlaybackStarted(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        
    }

    fun stopVideoAndTrack() {
        topVideoView?.videoVM?.toggleVolume()
        // The label is set only while a video view model exists. Otherwise it is cleared to null.
        binding?.videoStateText?.text = topVideoView.takeIf { it?.videoVM!=null }?.let {VideoAllControlsType1VM.getVolumeStateText()}
        // The tracked flag is the inverse of the muted preference after the toggle, meaning true
        // when sound is now on.
        MenuTrackingImpl.trackTopVideoVolumeToggle(viewModel?.menuRepository?.resId, menuFragment?.trackingSessionId,!VideoPreferences.isMuted)
    }
    
    fun canShowSearchOverlay(): Boolean {
        val baseCartFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        val menuSearchFragment = supportFragmentManager.findFragmentByTag("MenuSearchFragment") as? MenuSearchFragment
        // Search overlay is allowed only when at most two screens are stacked, no search fragment
        // is attached, the cart fragment is not in FOREGROUND mode, the menu overlay is hidden and
        // the menu button is not on screen. A null menuFragment yields false, so the overlay stays
        // off until the menu is ready.
        return backStackDepth <= 2 && menuSearchFragment == null &&
                baseCartFragment?.getCartMode() != CartMode.FOREGROUND && (menuFragment?.isOverlayHidden()?:false)&& !(menuFragment?.menuButton?.isShown?:false)
    }
}
