package com.application.zomato.newRestaurant.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.data.BottomButtons;
import com.library.zomato.ordering.data.NavigationActions;
import com.library.zomato.ordering.data.NavigationHeader;
import com.library.zomato.ordering.data.OrpConfig;
import com.library.zomato.ordering.data.PageHeaderData;
import com.library.zomato.ordering.data.TabsMetadata;
import com.library.zomato.ordering.menucart.repo.MasterApiRepo;
import com.library.zomato.ordering.menucart.repo.MenuRepo;
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData;
import com.zomato.commons.common.SingleEvent;
import com.zomato.commons.network.Resource;
import com.zomato.notifications.permission.NotificationPermissionModel;
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.data.action.BlockerItemData;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12;

import java.util.List;

/**
 * What the restaurant menu page reads from its view model: the page's live data (loader, header,
 * toolbar actions and title, restaurant metadata, top snippets, tabs, blockers, stories), the
 * master api and menu repositories, the selected tab, and a refresh with new post body params. It
 * also answers the taps of the header's type 12 restaurant cards.
 */
public interface ResMenuViewModel extends ZV2ResCardType12.Interaction {
    LiveData<Boolean> getShowFullLoader();

    LiveData<List<TabsMetadata.Tab>> getTabsLD();

    LiveData<OrpConfig> getOrpConfig();

    LiveData<List<UniversalRvData>> getTopSnippetsLD();

    LiveData<UniversalRvData> getSnippetUpdateLD();

    LiveData<BottomButtons> getBottomButtonUpdateLD();

    LiveData<Boolean> getButtonLoaderDataLD();

    LiveData<Resource<ZStoriesResponseData>> getStoriesDataLD();

    LiveData<NavigationActions> getNavigationActions();

    LiveData<RestaurantMetaData> getResMetaData();

    LiveData<SingleEvent<Bundle>> getOpenIndividualPhotoEvent();

    LiveData<List<BlockerItemData>> getBlockerItemsLD();

    LiveData<PageHeaderData> getPageHeader();

    LiveData<NavigationHeader> getNavigationHeader();

    LiveData<NotificationPermissionModel> getNotificationPermissionLD();

    MasterApiRepo getRepo();

    MenuRepo getMenuRepository();

    /** The menu's repository, as the cart's flows (scheduling, the smart menu) ask for it. */
    default MenuRepo getMenuCartRepo() {
        return getMenuRepository();
    }

    String getSelectedTabId();

    void setSelectedTabId(String selectedTabId);

    void refresh(String postBodyParams);
}
