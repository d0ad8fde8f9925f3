package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkClient
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuRefreshListener
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.RefreshActionUtils
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.rating.RatingPopupData
import com.zomato.android.zcommons.rating.RatingPopupHelper
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantOpenGalleryData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.reviewsFeed.review.display.data.ReviewDisabledActionData
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutHelper
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.snippets.ToastType2Manager
import com.zomato.ui.atomiclib.snippets.ToastType2View
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

/**
 * Screen that shows a restaurant's menu and cart. It routes tapped actions, either by payload type
 * or by action type string, and opens the menu stories overlay.
 */
@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantInteraction, CustomTabLayoutHelper.TabSelectionListener, BottomSheetListener,
        GenericBottomSheetListener, ResMenuViewModelImpl.ViewModelListener, NavigationActionSheet.ActionSheetListener,
        MenuTabFragment.MenuTabFragmentListener, TabSnippetListener, GenericFormBottomSheet.GenericFormBottomSheetListener,
        PlanWidgetType4Snippet.PlanWidgetType4Listener, TooltipHandler {

    var initModel: ResMenuInitModel? = null
    var viewModel: ResMenuViewModel? = null
    var activityListener: RestaurantActivityListenerImpl? = null
    var binding: ResMenuCartBinding? = null
    var viewHolder: MenuCartViewHolder? = null
    var metaData: RestaurantMetaData? = null
    val activityInteraction: RestaurantActivityInteractionImpl = RestaurantActivityInteractionImpl()
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    val toolbarSectionHelperLazy: Lazy<ResMenuCartToolbarSectionHelper> = lazy { ResMenuCartToolbarSectionHelper(this) }

    /**
     * Branches are checked in order and the first match wins. Payload-type checks run before the
     * "action_list", "refresh_pages" and "open_time_slot_selector" action types, so an item whose
     * payload matches one of the types above is never handled by its action type. Anything
     * unmatched goes to ActionClickHelper.
     */
    override fun onActionItemTap(actionItemData: ActionItemData) {
        when {
            actionItemData.actionData is GenericBottomSheetData -> {
                val data = actionItemData.actionData.takeIf { it is GenericBottomSheetData } as? GenericBottomSheetData
                showGenericBottomSheet(data)
            }

            // The gallery gets an empty thumbnail and position 0, so it opens at the first photo.
            // The id, name and locality are only added when they are present, so missing metadata
            // leaves those keys out of the bundle.
            actionItemData.actionData is RestaurantOpenGalleryData -> {
                val bundle = Bundle()

                initModel?.let {
                    bundle.putInt("res_id", it.resId)
                }
                metaData?.name?.let {
                    bundle.putString("res_name", it)
                }

                metaData?.location?.locality?.let {
                    bundle.putString("res_locality_verbose", it)
                }

                bundle.putString("res_thumb_image", "")
                bundle.putInt("position", 0)

                val intent = Intent(this, PhotosActivity::class.java)
                intent.putExtras(bundle)

                startActivity(intent)
            }

            actionItemData.actionData is ToastType2ActionData -> {
                // A button tap inside the toast is sent back through this same dispatcher and then
                // closes the toast. A button that opens another toast would therefore close the
                // new one.
                ToastType2Manager.show(this, actionItemData.actionData as ToastType2ActionData?, object : ToastType2View.InteractionListener {
                    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
                        onActionItemTap(actionItemData)
                        ToastType2Manager.dismiss()
                    }
                })
            }

            actionItemData.actionData is ReviewDisabledActionData -> {
                Toast.makeText(this, (actionItemData.actionData as ReviewDisabledActionData).disabledString, Toast.LENGTH_LONG).show()
            }

            actionItemData.actionData is SaveBookmarkCollectionModalData -> {
                BookmarkClient.showBookmarkCollectionActionSheet(
                    supportFragmentManager,
                    null,
                    actionItemData.actionData as? SaveBookmarkCollectionModalData,
                    object : BottomSheetBookmarkCollectionAction.ActionListener {
                        override fun onSnackbarAction(snackbarData: ActionItemData) {
                        }

                        // Collection-sheet clicks go back into this dispatcher. A null click
                        // action is dropped.
                        override fun onClickAction(clickAction: ActionItemData?) {
                            clickAction?.let {
                                onActionItemTap(it)
                            }
                        }
                    }
                )
            }

            actionItemData.actionData is RatingPopupData -> {
                RatingPopupHelper.showRatingPopup(
                    "ExampleApp",
                    actionItemData.actionData as RatingPopupData,
                    this
                )
            }

            actionItemData.actionData is RestaurantHeaderTimingsData -> {
                activityListener?.showHeaderTimings(actionItemData.actionData as? RestaurantHeaderTimingsData)
            }

            actionItemData.actionData is AlertData -> {
                AlertPopupHelper.showAlertPopup(
                    actionItemData.actionData as? AlertData,
                    this,
                    { data ->
                        data?.clickAction?.apply {
                            handleClickAction(this)
                        }
                    })
            }
            actionItemData.actionData is OpenNavigationActionSheetData -> {
                val data = actionItemData.actionData as? OpenNavigationActionSheetData
                // The sheet is shown only when there is at least one action. It is also skipped
                // while the activity is finishing or destroyed, because a fragment transaction
                // then would not be shown.
                if (!CollectionUtils.isEmpty(data?.actions)) {
                    val activityContext = (this).takeIf { !isFinishing and !isDestroyed }
                    activityContext?.let {
                        NavigationActionSheet
                                .newInstance(data)
                                .show(it.supportFragmentManager, "NavigationActionSheet")
                    }
                }
            }

            actionItemData.actionData is TabsActionData -> {
                // fetch associated action data with the selected tab and then navigate
                val selectedTabId = viewModel?.getSelectedTabId()
                // Picks the first tab group whose ids contain the currently selected tab. If no
                // tab is selected or nothing matches, null is passed to handleClickAction.
                val tabActionData = (actionItemData.actionData as TabsActionData).tabs?.find {
                    it.tabIds?.contains(selectedTabId) == true
                }?.clickAction

                handleClickAction(tabActionData)
            }

            // Handles each element in list order. Elements that are not ActionItemData are
            // skipped, and a payload that is not a list does nothing.
            actionItemData.actionType == "action_list" -> {
                (actionItemData.actionData as? List<*>)?.apply {
                    for (item in this) {
                        (item as? ActionItemData)?.apply {
                            handleClickAction(this)
                        }
                    }
                }
            }

            // Only the first RefreshPagesData in the list decides which refresh path runs. If it
            // is neither a menu refresh nor an ORP refresh, this branch does nothing.
            actionItemData.actionType == "refresh_pages" -> {
                val actionData = (actionItemData.actionData as? List<*>)?.let { ListUtils2.getOrNull(0, it) } as? RefreshPagesData
                if (actionData?.refreshPageData is MenuRefreshPageData) {
                    val menuRefreshPageData = ((actionItemData.actionData as? List<*>)
                        ?.let { ListUtils2.getOrNull(0, it) } as? RefreshPagesData)
                        ?.refreshPageData as? MenuRefreshPageData
                    // Postback params are copied into the init model before the refresh, so the
                    // menu reload can read them. When none are present, the earlier params are
                    // kept.
                    menuRefreshPageData?.deeplinkPostbackParams?.let {
                        menuCartInitModel?.deeplinkPostbackParams = it
                    }
                    RefreshActionUtils.handleRefreshAction(actionItemData, MenuRefreshListener(this))
                } else if (actionData?.refreshPageData is ORPRefreshPageData) {
                    actionItemData.actionData?.apply {
                        // Of all these callbacks, only refreshOrpPage does anything. It reloads
                        // the view model with the payload's post body params. Every other refresh
                        // kind is ignored on this path.
                        RefreshActionUtils.handleRefreshAction(actionItemData, object : RefreshActionListener {
                            override fun refreshPage() {
                            }

                            override fun refreshOrpPage(data: ORPRefreshPageData?) {
                                viewModel?.refresh(data?.postBodyParams)
                            }

                            override fun refreshProfile(data: RefreshProfileData?) {
                            }

                            override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {
                            }

                            override fun refreshMapsPage(data: RefreshMapsPageData) {
                            }

                            override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {
                            }

                            override fun refreshSearch(data: SearchRefreshData?) {
                            }

                            override fun refreshGenericCart(data: RefreshGenericCartData?) {
                            }

                            override fun refreshMenuPage(data: MenuRefreshPageData?) {
                            }

                            override fun refreshGeneric(data: GenericRefreshData?) {
                            }

                            override fun refreshCartPage(data: CartRefreshPageData?) {
                            }

                            override fun reloadPage() {
                            }

                            override fun refreshPayCart(data: ZomatoPayRefreshCartActionData?) {
                            }

                        })
                    }
                }
            }

            actionItemData.actionType == "open_time_slot_selector" -> {
                val entryPoint: OrderScheduleSelectorFragment.Companion.EntryPoint = OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_MENU
                val initialAction: ApiCallActionData? = (actionItemData.actionData as? ApiCallActionData)
                // Ids of the items currently in the cart are passed along, so the slot choices can
                // depend on the cart. If there is no repository, that value is null.
                val itemIds = MenuCartHelper.getItemIdListFromOrderItemSet(this.menuCartViewModel?.getMenuRepository()?.getSelectedItems())
                val initModel = OrderScheduleSelectorFragment.InitModel(entryPoint, initialAction, itemIds)
                this.openOrderScheduling(initModel, object : OrderScheduleSelectorFragment.SlotSelectionListener {
                    // The chosen slot is written into the menu init model. It is kept only if
                    // menuCartInitModel is set.
                    override fun onSlotSelected(bookedSlot: String?) {
                        this@ResMenuCartActivity.menuCartInitModel?.let {
                            MenuCartHelper.updateBookingSlotInInitModel(it, bookedSlot)
                        }
                    }

                    override fun onButtonClicked(buttonActionData: ActionItemData) {
                        resolveAction(buttonActionData)
                    }
                })
            }

            else -> ActionClickHelper.handleActionItem(
                    actionItemData,
                    this,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }


    override fun onTagsRemoved(removedTagsList: MutableList<String>?) {
    }

    /**
     * The toolbar helper is built on first use. Calling this before the activity is ready to build
     * it would construct the helper too early.
     */
    fun getToolbarSectionHelper(): ResMenuCartToolbarSectionHelper = toolbarSectionHelperLazy.value

    override fun onPageReady() = Unit

    override fun openStories(data: MenuStoriesData?) {
        // Only one stories fragment is added. A second call while one already exists does nothing.
        if (findMenuStoriesFragment() == null) {

            val activityContext = (this).takeIf { !isFinishing and !isDestroyed }

            activityContext?.apply {
                val selectedTabId = viewModel?.getSelectedTabId()
                // Stories are visible only when the selected tab id starts with "menu", ignoring
                // case. On other tabs the container is hidden, but the fragment is still added.
                val isMenuTabSelected = selectedTabId != null && selectedTabId.startsWith("menu", true)
                binding?.menuStoriesContainer?.apply {
                    if (isMenuTabSelected) visibility = View.VISIBLE else visibility = View.GONE
                }?.let { containerView ->

                    val containerId = containerView.id
                    val fragmentTag = "MenuStoriesFragment"
                    // An existing fragment with this tag is reused. Otherwise a new one is built
                    // from the supplied data.
                    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? MenuStoriesFragment
                            ?: MenuStoriesFragment
                                    .newInstance(data)
                    // The FAB is told before the transaction is committed, so it can react when
                    // the stories open.
                    getMenuFragment().handleFabInteraction(UiInteractionsForMenuFab.OPEN_STORIES_FRAGMENT)
                    supportFragmentManager.beginTransaction().apply {

                        // slideInfrom bottom
                        setCustomAnimations(R.anim.slide_in_bottom_fade_in, R.anim.slide_out_bottom_fade_out, 0, 0)

                        // The fragment is added rather than replaced, so it stacks over the
                        // container. It is not put on the back stack.
                        add(containerId, fragment, fragmentTag)

                        // A plain commit throws if it runs after state has been saved. The
                        // finishing/destroyed check above does not cover that case.
                        commit()
                    }
                }
            }
        }
    }

    companion object {
        val TAG: String = ResMenuCartActivity::class.java.simpleName
    }
}
