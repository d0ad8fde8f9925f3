/*
 * Holds the drawer's TabData2, exposes its pieces as LiveData for binding, and receives the drawer
 * renderers' click callbacks. Every display field is a map over headerData, so one new value
 * recomputes each field that has an observer. Click callbacks wrap their payload in a SingleEvent
 * and postValue it onto an event LiveData. DrawerClickHandlerImpl observes the user, tag, listing
 * and action streams and performs the navigation. Tag, listing and action-bar clicks are also
 * reported to DrawerTracker by their title text, or by an empty string when there is none.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.camera.camera2.internal.ResponseMapper
import com.application.zomato.tabbed.data.TabData2
import com.application.zomato.tabbed.home.HomeHeaderLayoutMapper
import com.application.zomato.tabbed.home.HomeHeaderTextMapper
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.library.zomato.ordering.views.actionBar.ActionBarItemRenderer
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zdatakit.userModals.UserCompact

class DrawerViewModel : ViewModel(),
    TextListingViewRenderer.TextListingActionListener,
    TextTagItemViewRenderer.TextTagActionListener,
    ActionBarItemRenderer.ClickListener {

    /**
     * The single source for every derived field below; a mapped field only recomputes while it has
     * an active observer.
     */
    val headerData = MutableLiveData<TabData2>()

    /**
     * Each of these yields null when the data, its header or the named field is null.
     */
    val titleText = headerData.map { it?.header?.titleText }
    val subtitle = headerData.map { it?.header?.subtitle }
    val badgeData = headerData.map { it?.header?.titleBadge }
    val avatarData = headerData.map { it?.header?.image }
    val rightIconData = headerData.map { it?.header?.rightIcon }
    val leftIconData = headerData.map { it?.header?.leftIcon }
    val footerData = headerData.map { it?.header?.footerData }
    val ctaData = headerData.map { it?.header?.ctaData }

    init {
        // These mappings are created but their results are not kept
        headerData.map { it?.header?.image }
        headerData.map { it?.header?.titleText }
    }

    val bannerData = headerData.map { it?.header?.bannerData }
    val sectionData = headerData.map { it?.header?.sectionData }
    val cardData = headerData.map { it?.header?.cardData }
    val tagData = headerData.map { it?.header?.tagData }
    val statusData = headerData.map { it?.header?.statusData }
    val menuData = headerData.map { it?.header?.menuData }
    val infoData = headerData.map { it?.header?.infoData }
    val stripData = headerData.map { it?.header?.stripData }
    val notesData = headerData.map { it?.header?.notesData }
    val promoData = headerData.map { it?.header?.promoData }
    val helpData = headerData.map { it?.header?.helpData }

    // The drawer page's pieces, as the drawer mappers map the header.
    val toolbarActions = headerData.map { MultiResourceMapper(0).apply(it) as List<ButtonData>? }
    /**
     * Each mapper-backed field casts whatever the mapper's apply returns for the current TabData2.
     * The non-null casts to Int, Boolean, String and LayoutConfigData need the mapper to return a
     * value of that type, or the cast throws when the field is observed.
     */
    val title = headerData.map { TitleMapper(0).apply(it) as TextData? }
    /**
     * These two read TabData2's headerData rather than header, unlike the fields above.
     */
    val profileImage = headerData.map { it?.headerData?.image }
    val profileImageSize = headerData.map { ResponseMapper(2).apply(it) as Int }
    val profileImageContainerVisibility = headerData.map { DrawerTextMapper(0).apply(it) as Int }
    val headerVisibility = headerData.map { DrawerImageMapper(0).apply(it) as Int }
    val headerContentDescription = headerData.map { it?.headerData?.title?.text }
    val buttonData = headerData.map { HomeHeaderTextMapper(1).apply(it) as ButtonData? }
    val isButtonFullWidth = headerData.map { TabTitlesMapper(0).apply(it) as Boolean }
    val buttonLayoutConfig = headerData.map { HomeHeaderLayoutMapper(1).apply(it) as LayoutConfigData }
    /**
     * Falls back to an empty string when there is no first sidebar item or it has no title text.
     */
    val firstItemText = headerData.map { sideBarItem(it, 0)?.title?.text ?: "" }
    val secondItemText = headerData.map { DrawerFormatAdapter(0).apply(it) as String }
    val firstItemIcon = headerData.map { DrawerCueRatingAdapter(0).apply(it) as String? }
    val secondItemIcon = headerData.map { MultiTypeHandler(0).apply(it) as String? }
    /**
     * Colors come from the first and second sidebar items, using the app context so no view is
     * needed; a missing item passes null color data.
     */
    val firstItemIconColor = headerData.map { AtomicViewUtils.getColorFromData(ResourceUtils.appContext, sideBarItem(it, 0)?.iconData?.color) }
    val secondItemIconColor = headerData.map { AtomicViewUtils.getColorFromData(ResourceUtils.appContext, sideBarItem(it, 1)?.iconData?.color) }
    val firstItemVisibility = headerData.map { MultiTypeConverter(0).apply(it) as Int }
    val secondItemVisibility = headerData.map { DrawerMapper(0).apply(it) as Int }

    /**
     * getOrNull makes a short list safe: with one item, index 1 gives null. A null tabData,
     * container or item list also gives null.
     */
    private fun sideBarItem(tabData: TabData2?, index: Int) = tabData?.sideBarContainer?.items?.getOrNull(index)

    /**
     * Set from outside this class. DrawerClickHandlerImpl opens the profile for a user and the
     * login page for null.
     */
    val userClickEvent = MutableLiveData<SingleEvent<UserCompact?>>()
    val listingClickEvent = MutableLiveData<SingleEvent<TextListingData>>()
    val tagClickEvent = MutableLiveData<SingleEvent<TextTagItemData>>()
    val actionClickEvent = MutableLiveData<SingleEvent<ActionItemData?>>()
    val tooltipEvent =
        MutableLiveData<SingleEvent<Triple<String, View, TooltipActionData>>>() // Posted only when the id, view and data are all non-null
    /**
     * Carries the message from handleClickAction when no action was given; the message itself may
     * be null.
     */
    val messageEvent = MutableLiveData<SingleEvent<String?>>()
    val bannerDismissEvent = MutableLiveData<SingleEvent<String?>>()

    fun postHeaderImageClick() {
        // Posts even when any link in the chain is null, so the observer then receives a null
        // action.
        actionClickEvent.postValue(SingleEvent(headerData.value?.header?.image?.clickAction))
    }

    override fun showTooltip(tipId: String?, anchorView: View?, tipData: TooltipActionData?) {
        if (anchorView == null || tipId == null || tipData == null) return

        // postValue lets this be called off the main thread, but if several values are posted
        // before the main thread runs, only the last one is delivered.
        tooltipEvent.postValue(SingleEvent(Triple(tipId, anchorView, tipData)))
    }

    override fun onTextTagItemClicked(data: TextTagItemData) {
        tagClickEvent.postValue(SingleEvent(data))
        // The event is posted before tracking, so a failure in tracking cannot stop the click from
        // being handled.
        DrawerTracker.trackItemClicked(data.title?.text.orEmpty())
    }

    override fun handleClickAction(action: ActionItemData?, message: String?) {
        // Exactly one event fires per call: the action when it is non-null, otherwise the message.
        action?.let {
            actionClickEvent.postValue(SingleEvent(it))
        } ?: run {
            messageEvent.postValue(SingleEvent(message))
        }
    }

    override fun onActionItemClicked(item: ActionBarItemData) {
        // item.clickAction may be null and is posted as is; tracking uses the item's title text.
        actionClickEvent.postValue(SingleEvent(item.clickAction))
        DrawerTracker.trackItemClicked(item.title?.text.orEmpty())
    }

    override fun onBottomContainerClicked(clickAction: ActionItemData) {
        actionClickEvent.postValue(SingleEvent(clickAction))
    }

    /**
     * The handler resolves the listing's actionItemData on the main looper and does nothing when
     * it is absent.
     */
    override fun onTextListingItemClicked(data: TextListingData) {
        listingClickEvent.postValue(SingleEvent(data))
        DrawerTracker.trackItemClicked(data.title?.text.orEmpty())
    }

    /** The drawer's data and its action events, by the names the app's click listeners use. */
    val drawerDataLD: LiveData<TabData2>
        get() = headerData

    /**
     * Returns the same instance as actionClickEvent, so a value posted through either name reaches
     * the observers of both.
     */
    val clickActionLD: MutableLiveData<SingleEvent<ActionItemData?>>
        get() = actionClickEvent
}
