/*
 * Screen listing suggested users to follow. onCreate builds five fixed header rows (page header,
 * search header, search row, city-aware suggestions header and status overlay) and stores that
 * count as headerCount. It then starts a FriendsLoader for the saved city, whose results reach
 * FriendsLoadCallback. While the screen lives it listens to UploadManager. When operation 300 or
 * 301 succeeds for a listed User, it updates that user's row in place, offsetting the loader index
 * by headerCount.
 */
package com.application.zomato.nitro.findFriends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.locationkit.data.City;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar;
import com.zomato.android.zcommons.uploadManager.UploadManagerListener;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.library.locations.LocationPreferences;
import com.zomato.restaurantkit.newRestaurant.data.user.User;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.restaurantkit.newRestaurant.v14respage.models.PageHeaderData;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;

public class NitroFindFriendsActivity extends ZToolBarActivityWithAeroBar implements UploadManagerListener {
    /**
     * Rows are headerCount fixed rows followed by user rows. onUploadFinished assumes the user
     * rows are in the same order as friendsLoader.users.
     */
    public FriendsAdapter friendsAdapter;
    /**
     * Null until the end of onCreate, which is why the click listener and the upload callback both
     * check it.
     */
    public FriendsLoader friendsLoader;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public final void onUploadStarted(int i, int i2, Object obj) {
    }

    @Override
    public final void onUploadFinished(int i, int i2, int i3, Object obj, int i4, boolean z, String str, String str2, Object obj2) {
        try {
            // Acts only once the list has rows and the operation code is 300 or 301. Exceptions
            // thrown in this block are logged, not propagated.
            if (this.friendsAdapter != null && this.friendsAdapter.items.size() > 0 && (i == 300 || i == 301)) {
                // z is the operation's success flag. The payload must be the User whose state
                // changed.
                if ((obj instanceof User) && z) {
                    User user = (User) obj;
                    if (user != null && this.friendsLoader != null) {
                        // List.indexOf matches by equals. A result of -1 means the user is not
                        // loaded, and nothing changes.
                        int indexOf = this.friendsLoader.users.indexOf(user);
                        if (indexOf >= 0) {
                            // From here the parameters are reused as locals: z is the new follow
                            // state, i followers, i4 reviews, i2 blogs and i3 the adapter
                            // position.
                            FriendsAdapter friendsAdapter = this.friendsAdapter;
                            z = user.getFollowedByBrowser();
                            i = user.getFollowersCount();
                            i4 = user.getReviewsCount();
                            i2 = user.getBlogsCount();
                            // Example: with five header rows, the user at loader index 2 is at
                            // adapter position 7.
                            i3 = indexOf + friendsAdapter.headerCount;
                            // Updates the row only if userItems also holds this index, then
                            // redraws just that position. Note that updateCounts takes reviews,
                            // followers, blogs in that order.
                            if (!ListUtils.isEmpty(friendsAdapter.userItems) && indexOf < friendsAdapter.userItems.size()) {
                                UserSnippetRvData userSnippetRvData = friendsAdapter.userItems.get(indexOf);
                                userSnippetRvData.followedByBrowser = z;
                                userSnippetRvData.updateCounts(i4, i, i2);
                                friendsAdapter.refreshItem(i3);
                            }
                            // Puts the payload instance back at the same index, so the stored user
                            // carries the new counts and the order still matches the adapter rows.
                            this.friendsLoader.users.remove(user);
                            this.friendsLoader.users.add(indexOf, user);
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.rootView = LayoutInflater.from(this).inflate(R.layout.new_find_friends, null);
        // Registers before the list is built so no follow event is missed; the activity stays a
        // listener of the shared manager until it is destroyed.
        UploadManager.getInstance().addListener(this);
        setContentView(this.rootView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("fromShowNotification")) {
                extras.getBoolean("fromShowNotification");
            }
            if (extras.get("source") != null) {
                extras.getString("source");
            }
        }
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        // Stays empty unless a current city with a name is found.
        String cityName = "";
        setToolbarTitle("");
        // Orientation 1 is vertical, and the layout is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.friendsAdapter = new FriendsAdapter(new FindFriendsCallback(this));
        this.recyclerView.setAdapter(this.friendsAdapter);
        FriendsAdapter friendsAdapter = (FriendsAdapter) this.recyclerView.getAdapter();
        friendsAdapter.getClass();
        // The capacity of 5 matches the five header rows added below.
        ArrayList arrayList = new ArrayList(5);
        CustomRecyclerViewData pageHeaderData = new PageHeaderData(ResourceUtils.getString(R.string.find_foodies_to_follow), "");
        pageHeaderData.setType(2);
        arrayList.add(pageHeaderData);
        HeaderRvData headerRvData = new HeaderRvData();
        headerRvData.title = ResourceUtils.getString(R.string.search_header);
        headerRvData.setType(1);
        arrayList.add(headerRvData);
        ZListItemData zListItemData = new ZListItemData();
        zListItemData.setShowRightArrow(true);
        zListItemData.setShowTopSeparator(false);
        zListItemData.setShowBottomSeparator(true);
        zListItemData.setIconFontColor(ResourceUtils.getColor(R.color.color_text_grey));
        zListItemData.setTitleColorType(0);
        zListItemData.setTitleText(ResourceUtils.getString(R.string.search_on_zomato));
        zListItemData.setIconFontSource(ResourceUtils.getString(R.string.iconfont_search));
        // This later call overrides the false set above, so the row shows both separators.
        zListItemData.setShowTopSeparator(true);
        arrayList.add(new ZListItemRvData(zListItemData, 0));
        HeaderRvData headerRvData2 = new HeaderRvData();
        headerRvData2.setType(5);
        LocationKitUtils.Companion.getClass();
        City city = LocationKitUtils.Companion.getCurrentCity();
        if (city != null) {
            cityName = city.getName();
        }
        // Example: with no named city the generic suggested-foodies string is used; otherwise the
        // city name is formatted into the other string.
        headerRvData2.title = TextUtils.isEmpty(cityName) ? ResourceUtils.getString(R.string.suggested_foodies) : ResourceUtils.getFormattedString(R.string.suggested_foodies_to_follow_small, cityName);
        arrayList.add(headerRvData2);
        friendsAdapter.overlayData = new NitroOverlayData(3);
        friendsAdapter.overlayData.setSizeType(3);
        friendsAdapter.overlayData.setOverlayType(2);
        // Clicking refresh on the overlay re-runs friendsLoader through the adapter's listener.
        friendsAdapter.overlayData.setNcvRefreshClickListener(new FindFriendsClickListener(friendsAdapter));
        arrayList.add(friendsAdapter.overlayData);
        // Set before setItems, while the list holds exactly the five header rows. onUploadFinished
        // uses it to offset user indices.
        friendsAdapter.headerCount = arrayList.size();
        friendsAdapter.setItems(arrayList);
        LocationPreferences.Companion.getClass();
        // Created only after the adapter holds its header rows, using the stored city id. Until
        // this line, refresh clicks and upload events see a null loader.
        this.friendsLoader = new FriendsLoader(LocationPreferences.cityId, new FriendsLoadCallback(this));
        this.friendsLoader.load();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the shared UploadManager, so the destroyed activity gets no further
        // upload callbacks.
        UploadManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
