package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.camera.camera2.internal.ResponseMapper
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.MasterApiRepo
import com.library.zomato.ordering.menucart.repo.MasterApiRepoStub
import com.library.zomato.ordering.menucart.repo.MenuRepo
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.lang.ref.WeakReference

/**
 * View model of the restaurant menu page opened with [initModel]. The toolbar actions and title,
 * the restaurant metadata, the tabs and the full-page loader follow the master api response of
 * [repo]; the snippets' click actions, the header's type 12 restaurant card taps among them, go to
 * [callback]. [listener] is the page, held weakly so the view model does not keep a destroyed page
 * alive.
 */
class ResMenuViewModelImpl(
    val initModel: ResMenuInitModel,
    callback: BaseSnippetInteractionProvider,
    val listener: WeakReference<ViewModelListener>,
    private val masterApiRepo: MasterApiRepo,
) : ViewModel(), ResMenuViewModel, BaseSnippetInteractionProvider by callback {

    /** The page that shows this view model: it runs the click actions the view model hands it. */
    interface ViewModelListener {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    class Factory(
        private val initModel: ResMenuInitModel,
        private val callback: BaseSnippetInteractionProvider,
        private val listener: WeakReference<ViewModelListener>,
    ) : ViewModelProvider.Factory {
        // No master api repo is written yet; the inert one answers until it is.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ResMenuViewModelImpl(initModel, callback, listener, MasterApiRepoStub()) as T
    }

    /** The last master api response, or null while none has succeeded. */
    private val masterData: LiveData<MasterApiResponseData?> = masterApiRepo.masterApiResponse.map {
        if (it?.status == Resource.Status.SUCCESS) it.data else null
    }

    private val showFullLoaderLD = masterApiRepo.masterApiResponse.map { it?.status == Resource.Status.LOADING }
    private val tabs = masterApiRepo.masterApiResponse.map { (ResourceExtractor(0).apply(it) as TabsMetadata?)?.tabs.orEmpty() }
    private val navigationActionsLD = masterData.map { it?.navigationActions }
    private val navigationHeaderLD = masterApiRepo.masterApiResponse.map { NavigationHeaderExtractor(0).apply(it) as NavigationHeader? }
    private val resMetaDataLD = masterApiRepo.masterApiResponse.map { ResponseMapper(1).apply(it) as RestaurantMetaData? }

    private val orpConfigLD = MutableLiveData<OrpConfig>()
    private val topSnippets = MutableLiveData<List<UniversalRvData>>()
    private val snippetUpdate = MutableLiveData<UniversalRvData>()
    private val bottomButtonUpdate = MutableLiveData<BottomButtons>()
    private val buttonLoaderData = MutableLiveData<Boolean>()
    private val storiesData = MutableLiveData<Resource<ZStoriesResponseData>>()
    private val openIndividualPhoto = MutableLiveData<SingleEvent<Bundle>>()
    private val blockerItems = MediatorLiveData<List<BlockerItemData>>()
    private val pageHeaderLD = MutableLiveData<PageHeaderData>()
    private val notificationPermission = MutableLiveData<NotificationPermissionModel>()

    /** Post body params of the last refresh of the page, sent with its next load. */
    var postBodyParams: String? = null
        private set

    override fun getShowFullLoader(): LiveData<Boolean> = showFullLoaderLD

    override fun getTabsLD(): LiveData<List<TabsMetadata.Tab>> = tabs

    override fun getOrpConfig(): LiveData<OrpConfig> = orpConfigLD

    override fun getTopSnippetsLD(): LiveData<List<UniversalRvData>> = topSnippets

    override fun getSnippetUpdateLD(): LiveData<UniversalRvData> = snippetUpdate

    override fun getBottomButtonUpdateLD(): LiveData<BottomButtons> = bottomButtonUpdate

    override fun getButtonLoaderDataLD(): LiveData<Boolean> = buttonLoaderData

    override fun getStoriesDataLD(): LiveData<Resource<ZStoriesResponseData>> = storiesData

    @Suppress("UNCHECKED_CAST")
    override fun getNavigationActions(): LiveData<NavigationActions> = navigationActionsLD as LiveData<NavigationActions>

    @Suppress("UNCHECKED_CAST")
    override fun getResMetaData(): LiveData<RestaurantMetaData> = resMetaDataLD as LiveData<RestaurantMetaData>

    override fun getOpenIndividualPhotoEvent(): LiveData<SingleEvent<Bundle>> = openIndividualPhoto

    override fun getBlockerItemsLD(): LiveData<List<BlockerItemData>> = blockerItems

    override fun getPageHeader(): LiveData<PageHeaderData> = pageHeaderLD

    @Suppress("UNCHECKED_CAST")
    override fun getNavigationHeader(): LiveData<NavigationHeader> = navigationHeaderLD as LiveData<NavigationHeader>

    override fun getNotificationPermissionLD(): LiveData<NotificationPermissionModel> = notificationPermission

    override fun getRepo(): MasterApiRepo = masterApiRepo

    /** The menu of the page's restaurant and its cart. */
    private val menuRepo: MenuRepo = MenuRepoImpl(initModel.resId)

    init {
        // The blockers the loaded menu carries (its blocker_items) go to the page.
        blockerItems.addSource(menuRepo.menuInfoResource) { res ->
            res?.data?.blockerItems?.takeIf { res.status == Resource.Status.SUCCESS && it.isNotEmpty() }?.let { blockerItems.value = it }
        }
    }

    override fun getMenuRepository(): MenuRepo? = menuRepo

    /** The tab the page picked; until one is, the master api's selected tab. */
    private var pickedTabId: String? = null

    /** The id of the tab the page picked, else the one the master api marks selected; null before it loads or when none is. */
    override fun getSelectedTabId(): String? =
        pickedTabId ?: masterData.value?.tabsMetadata?.tabs?.firstOrNull { it.isSelected == true }?.id

    override fun setSelectedTabId(selectedTabId: String?) {
        pickedTabId = selectedTabId
    }

    override fun onZV2ResType12Impression(view: View?, zTooltipDataContainer: ZTooltipDataContainer?) = Unit

    override fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?) = handleClickActionEvent(actionData)

    override fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?) = handleClickActionEvent(actionData)

    override fun onZV2ResType12RightButtonClicked(actionData: ActionItemData?, sourceView: View?) = handleClickActionEvent(actionData)

    override fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?) = handleClickActionEvent(actionData)

    override fun refresh(postBodyParams: String?) {
        this.postBodyParams = postBodyParams
        masterApiRepo.setLoading(true)
    }
}
