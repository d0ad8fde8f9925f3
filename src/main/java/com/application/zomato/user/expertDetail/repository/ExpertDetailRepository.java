/*
 * Loads an expert's activity for one subzone and expertise hash from ExpertDetailApi and feeds it
 * into the NewsFeedRepository paging flow. The constructor reads the subzone id, the hash and an
 * optional user from the Bundle. requestData picks the endpoint from getType. refresh switches to
 * ALL and asks the feed endpoint to start at 0. loadMore switches to REVIEWS and asks for 10
 * reviews from startOffset. Responses go to ExpertFeedCallback or ExpertReviewsCallback, each
 * given this repository. hasMore, startOffset and subzone are public fields that this class only
 * reads.
 */
package com.application.zomato.user.expertDetail.repository;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.application.zomato.user.expertDetail.model.ExpertReviewData;
import com.application.zomato.user.expertDetail.network.ExpertDetailApi;
import com.application.zomato.user.profile.repository.NewsFeedCallback;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.library.zomato.commonskit.CommonsKitHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.interfaces.FeedData;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.HashMap;
import java.util.Map;

public final class ExpertDetailRepository extends NewsFeedRepository {
    /**
     * Returned as is by hasMoreData; it is false until another class assigns it.
     */
    public boolean hasMore;
    public ExpertSubzone subzone;
    public UserCompact user;
    public final int subzoneId;
    public final String expertiseHash;
    /**
     * Start index sent by loadMore; nothing in this class changes it from 0.
     */
    public int startOffset = 0;

    public enum GetType {
        REVIEWS,
        ALL
    }

    @NonNull
    public GetType getType = GetType.ALL;

    public interface ExpertDetailCallback extends NewsFeedCallback {
        void onRefreshed();
    }

    public ExpertDetailRepository(Bundle bundle) {
        super(bundle);
        // getInt gives 0 when the key is absent, and getString gives null.
        this.subzoneId = bundle.getInt("expertise_subzone_id");
        this.expertiseHash = bundle.getString("expertise_hash");
        // When the key is missing, user stays null. requestData calls user.getId(), so a request
        // needs this key present.
        if (bundle.containsKey("user_compact")) {
            user = (UserCompact) bundle.getSerializable("user_compact");
        }
    }

    @Override
    public final void loadData(Map<String, String> params) {
        // Adds a page size of 10 to the caller's own map, changing it, before delegating.
        params.put("count", "10");
        requestData(params);
    }

    @Override
    public final void requestData(Map params) {
        // The parent sees the map before the type key is added; the same map object is then
        // extended with type and sent to the API.
        super.requestData(params);

        switch (getType) {
            case REVIEWS:
                params.put("type", "reviews");
                ((ExpertDetailApi) CommonsKitHelper.createService(ExpertDetailApi.class))
                    .getExpertReviews(subzoneId, user.getId(), expertiseHash, params)
                    .enqueue(new ExpertReviewsCallback(this));
                break;

            case ALL:
                params.put("type", "all");
                ((ExpertDetailApi) CommonsKitHelper.createService(ExpertDetailApi.class))
                    .getExpertFeed(subzoneId, user.getId(), expertiseHash, params)
                    .enqueue((new ExpertFeedCallback(this)));
                break;
        }
    }

    @Override
    @NonNull
    public final FeedRecyclerViewData convertToFeedData(@NonNull FeedData data) {
        // Only Review items are wrapped as ExpertReviewData; any other FeedData gives null.
        if (data instanceof Review)
            return new ExpertReviewData((Review) data);
        return null;
    }

    @Override
    public final boolean hasMoreData() {
        return hasMore;
    }

    @Override
    public final void refresh() {
        // The start value of 0 resets paging to the first item.
        final HashMap<String, String> params = (HashMap<String, String>) kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("start", "0"));
        getType = ExpertDetailRepository.GetType.ALL;
        // Refresh goes through requestData instead of loadData, so the count of 10 is not added here.
        requestData(params);
    }

    @Override
    public final void loadMore() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("start", startOffset + "");
        // For example, with startOffset 20 the request carries start=20, count=10 and
        // type=reviews.
        getType = ExpertDetailRepository.GetType.REVIEWS;
        loadData(params);
    }

    @Override
    public final boolean shouldHandleEvent(int eventType, int position, Object object) {
        // Until a subzone is set, every event is accepted.
        if (subzone == null)
            return true;
        switch (eventType) {
            case 32:
            case 101:
            case 102:
            case 800:
            case 801:
            case 802:
                // For the listed event codes, only an event at position 1 carrying a Review can
                // match; other positions or payloads are rejected.
                if (position != 1)
                    return false;
                Object eventObj = object;
                if (!(eventObj instanceof Review))
                    return false;
                Review review = (Review) eventObj;

                // Only reviews written by this subzone's expert are relevant.
                return review.getUser() != null &&
                    review.getUser().getId() == subzone.getUser().getId();
            default:
                return false;
        }
    }
}
