/*
 * Maps Android layout resource ids and root-view tag strings to the data binding classes of forty
 * layouts, so the data binding library can bind them. Two static tables are built once: a
 * tag-to-layout-id map inside LayoutTagMap, read by getLayoutId, and a layout-id-to-index table
 * read by getDataBinder. In getDataBinder, a switch on that index checks the root view's tag and
 * then calls the matching binding constructor. A layout id missing from the index table yields
 * null rather than an error, so the mappers returned by collectDependencies can answer for layouts
 * from other modules. The three tables must stay in step: each layout needs an entry in both maps
 * and a matching switch case.
 */
package com.zomato.restaurantkit;

import android.support.v4.media.LayoutTagAndEventHelpers;
import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.camera2.internal.StringFormatHelpers;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.restaurantkit.databinding.ItemDailyMenuSectionBinding;
import com.zomato.restaurantkit.databinding.ItemResCollectionBinding;
import com.zomato.restaurantkit.databinding.ItemResFeaturesBinding;
import com.zomato.restaurantkit.databinding.ItemResFeaturesObpBinding;
import com.zomato.restaurantkit.databinding.ItemResHistogramBarBinding;
import com.zomato.restaurantkit.databinding.ItemResInterstialRatingBlockBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingHistogramBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingStreakBinding;
import com.zomato.restaurantkit.databinding.ItemResRecommendedByCardBinding;
import com.zomato.restaurantkit.databinding.ItemResReviewHighlightItemBinding;
import com.zomato.restaurantkit.databinding.ItemResReviewHighlightsBinding;
import com.zomato.restaurantkit.databinding.ItemResSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResTimingPopupBinding;
import com.zomato.restaurantkit.databinding.ItemResTrustworthyLayoutBinding;
import com.zomato.restaurantkit.databinding.ItemResTvBinding;
import com.zomato.restaurantkit.databinding.ItemResUpdateBannerBinding;
import com.zomato.restaurantkit.databinding.ItemRestaurantReviewTagsPillsBinding;
import com.zomato.restaurantkit.databinding.ItemSponsoredResBinding;
import com.zomato.restaurantkit.databinding.LayoutCtlBinding;
import com.zomato.restaurantkit.databinding.LayoutEventTimingBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedEventActionSnippetBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedHeaderBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedMerchantEventBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedMerchantPromoBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedSpecialMenuBinding;
import com.zomato.restaurantkit.databinding.LayoutFlexboxTagsBinding;
import com.zomato.restaurantkit.databinding.LayoutMenuThumbImageBinding;
import com.zomato.restaurantkit.databinding.LayoutMerchantPostHeaderBinding;
import com.zomato.restaurantkit.databinding.LayoutRoundedImageBinding;
import com.zomato.restaurantkit.databinding.LayoutSectionHeaderWithImageBinding;
import com.zomato.restaurantkit.databinding.LayoutTagBinding;
import com.zomato.restaurantkit.databinding.LayoutTagEventListingBinding;
import com.zomato.restaurantkit.databinding.OpeningHoursTimingLayoutBinding;
import com.zomato.restaurantkit.databinding.ParagraphItemLayoutBinding;
import com.zomato.restaurantkit.databinding.ShimmerRestaurantFooterNewBinding;
import com.zomato.restaurantkit.databinding.ShimmerRestaurantHeaderBinding;
import com.zomato.restaurantkit.databinding.UserReviewSnippetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for the layouts registered in the two static tables below. Anything
 * else gets null or 0, which the data binding library treats as "not handled by this mapper".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to an index from 1 to 40, used only as the switch key in
     * getDataBinder. The initial capacity of 40 equals the number of entries put in the static
     * block. SparseIntArray.get returns 0 for an absent key and no stored index is 0, so 0 means
     * the layout is not handled here.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(40);

    /**
     * The tag table sits in its own nested class, so under Java class-initialization rules its
     * static block runs on the first read of tagToLayoutId. That first read happens in
     * getLayoutId, not when the outer class loads.
     */
    public static final class LayoutTagMap {
        /**
         * Maps a root-view tag string to a layout resource id, with 40 entries. Each key has the
         * form layout/<layout name>_0, the same literal that getDataBinder compares against
         * view.getTag() for that layout.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(40);

        static {
            // Each call registers four layout tag -> layout id pairs.
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_daily_menu_section, tagToLayoutId, "layout/item_daily_menu_section_0", R.layout.item_res_collection, "layout/item_res_collection_0", R.layout.item_res_features, "layout/item_res_features_0", R.layout.item_res_features_obp, "layout/item_res_features_obp_0");
            // The arguments follow a fixed pattern: the first layout id comes before the map and
            // its tag right after the map, then each later id is followed by its own tag. Keeping
            // each id beside the tag of the same name matters, because a swapped pair would make
            // getLayoutId return the wrong layout for that tag.
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_res_histogram_bar, tagToLayoutId, "layout/item_res_histogram_bar_0", R.layout.item_res_interstial_rating_block, "layout/item_res_interstial_rating_block_0", R.layout.item_res_menu_section_header, "layout/item_res_menu_section_header_0", R.layout.item_res_menu_thumb, "layout/item_res_menu_thumb_0");
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_res_rating, tagToLayoutId, "layout/item_res_rating_0", R.layout.item_res_rating_histogram, "layout/item_res_rating_histogram_0", R.layout.item_res_rating_streak, "layout/item_res_rating_streak_0", R.layout.item_res_recommended_by_card, "layout/item_res_recommended_by_card_0");
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_res_review_highlight_item, tagToLayoutId, "layout/item_res_review_highlight_item_0", R.layout.item_res_review_highlights, "layout/item_res_review_highlights_0", R.layout.item_res_section_header, "layout/item_res_section_header_0", R.layout.item_res_timing_popup, "layout/item_res_timing_popup_0");
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_res_trustworthy_layout, tagToLayoutId, "layout/item_res_trustworthy_layout_0", R.layout.item_res_tv, "layout/item_res_tv_0", R.layout.item_res_update_banner, "layout/item_res_update_banner_0", R.layout.item_restaurant_review_tags_pills, "layout/item_restaurant_review_tags_pills_0");
            // This call crosses from the item_ names to the layout_ names. Registration follows
            // the same name order as the indices in the static block below, which makes it easy to
            // check that each tag has a matching index.
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_sponsored_res, tagToLayoutId, "layout/item_sponsored_res_0", R.layout.layout_ctl, "layout/layout_ctl_0", R.layout.layout_event_timing, "layout/layout_event_timing_0", R.layout.layout_feed_event_action_snippet, "layout/layout_feed_event_action_snippet_0");
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_feed_header, tagToLayoutId, "layout/layout_feed_header_0", R.layout.layout_feed_merchant_event, "layout/layout_feed_merchant_event_0", R.layout.layout_feed_merchant_promo, "layout/layout_feed_merchant_promo_0", R.layout.layout_feed_special_menu, "layout/layout_feed_special_menu_0");
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_flexbox_tags, tagToLayoutId, "layout/layout_flexbox_tags_0", R.layout.layout_menu_thumb_image, "layout/layout_menu_thumb_image_0", R.layout.layout_merchant_post_header, "layout/layout_merchant_post_header_0", R.layout.layout_rounded_image, "layout/layout_rounded_image_0");
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_section_header_with_image, tagToLayoutId, "layout/layout_section_header_with_image_0", R.layout.layout_tag, "layout/layout_tag_0", R.layout.layout_tag_event_listing, "layout/layout_tag_event_listing_0", R.layout.opening_hours_timing_layout, "layout/opening_hours_timing_layout_0");
            // This is the last group, ending with user_review_snippet. Ten calls of four give the
            // 40 tags, matching the 40 indices in layoutIdToIndex and the 40 switch cases in
            // getDataBinder.
            LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.paragraph_item_layout, tagToLayoutId, "layout/paragraph_item_layout_0", R.layout.shimmer_restaurant_footer_new, "layout/shimmer_restaurant_footer_new_0", R.layout.shimmer_restaurant_header, "layout/shimmer_restaurant_header_0", R.layout.user_review_snippet, "layout/user_review_snippet_0");
        }
    }

    static {
        // Indices start at 1 rather than 0 because 0 is what SparseIntArray.get returns for a
        // missing key, and getDataBinder treats any index of 0 or less as not handled here. Each
        // number must equal the case label that builds the binding for the same layout. For
        // example, item_daily_menu_section maps to 1, and case 1 checks its tag and builds
        // ItemDailyMenuSectionBinding.
        layoutIdToIndex.put(R.layout.item_daily_menu_section, 1);
        layoutIdToIndex.put(R.layout.item_res_collection, 2);
        layoutIdToIndex.put(R.layout.item_res_features, 3);
        layoutIdToIndex.put(R.layout.item_res_features_obp, 4);
        layoutIdToIndex.put(R.layout.item_res_histogram_bar, 5);
        layoutIdToIndex.put(R.layout.item_res_interstial_rating_block, 6);
        layoutIdToIndex.put(R.layout.item_res_menu_section_header, 7);
        layoutIdToIndex.put(R.layout.item_res_menu_thumb, 8);
        layoutIdToIndex.put(R.layout.item_res_rating, 9);
        layoutIdToIndex.put(R.layout.item_res_rating_histogram, 10);
        layoutIdToIndex.put(R.layout.item_res_rating_streak, 11);
        layoutIdToIndex.put(R.layout.item_res_recommended_by_card, 12);
        layoutIdToIndex.put(R.layout.item_res_review_highlight_item, 13);
        layoutIdToIndex.put(R.layout.item_res_review_highlights, 14);
        layoutIdToIndex.put(R.layout.item_res_section_header, 15);
        layoutIdToIndex.put(R.layout.item_res_timing_popup, 16);
        layoutIdToIndex.put(R.layout.item_res_trustworthy_layout, 17);
        layoutIdToIndex.put(R.layout.item_res_tv, 18);
        layoutIdToIndex.put(R.layout.item_res_update_banner, 19);
        // Index 20 pairs with case 20, which expects the tag
        // layout/item_restaurant_review_tags_pills_0, the same string registered for this id in
        // LayoutTagMap.
        layoutIdToIndex.put(R.layout.item_restaurant_review_tags_pills, 20);
        layoutIdToIndex.put(R.layout.item_sponsored_res, 21);
        layoutIdToIndex.put(R.layout.layout_ctl, 22);
        layoutIdToIndex.put(R.layout.layout_event_timing, 23);
        layoutIdToIndex.put(R.layout.layout_feed_event_action_snippet, 24);
        layoutIdToIndex.put(R.layout.layout_feed_header, 25);
        layoutIdToIndex.put(R.layout.layout_feed_merchant_event, 26);
        layoutIdToIndex.put(R.layout.layout_feed_merchant_promo, 27);
        layoutIdToIndex.put(R.layout.layout_feed_special_menu, 28);
        layoutIdToIndex.put(R.layout.layout_flexbox_tags, 29);
        layoutIdToIndex.put(R.layout.layout_menu_thumb_image, 30);
        layoutIdToIndex.put(R.layout.layout_merchant_post_header, 31);
        layoutIdToIndex.put(R.layout.layout_rounded_image, 32);
        layoutIdToIndex.put(R.layout.layout_section_header_with_image, 33);
        layoutIdToIndex.put(R.layout.layout_tag, 34);
        layoutIdToIndex.put(R.layout.layout_tag_event_listing, 35);
        layoutIdToIndex.put(R.layout.opening_hours_timing_layout, 36);
        layoutIdToIndex.put(R.layout.paragraph_item_layout, 37);
        layoutIdToIndex.put(R.layout.shimmer_restaurant_footer_new, 38);
        layoutIdToIndex.put(R.layout.shimmer_restaurant_header, 39);
        // This is the highest index. A new layout would take 41 and needs a case 41 in
        // getDataBinder and a tag in LayoutTagMap. Without the case, the switch falls to its
        // default branch and returns null for that layout.
        layoutIdToIndex.put(R.layout.user_review_snippet, 40);
    }

    /**
     * Lists the other mappers this one depends on, so the library can consult them for layout ids
     * that this class answers with null.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list holding fresh mapper instances is built on every call. The capacity of 7
        // equals the number of add calls below.
        ArrayList<DataBinderMapper> l = new ArrayList<>(7);
        // The data binding library's own base adapters mapper comes first; the remaining six are
        // mappers of other modules.
        l.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        l.add(new com.zomato.android.book.DataBinderMapperImpl());
        l.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        l.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        l.add(new com.zomato.ui.android.DataBinderMapperImpl());
        l.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        l.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return l;
    }

    /**
     * Builds the binding for a single root view, where i is a layout resource id. The id is first
     * turned into an index, and an unknown id returns null before the view is touched. A known id
     * with a null tag throws RuntimeException. A known id whose tag differs from the expected
     * string throws IllegalArgumentException naming the layout and the received tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // For example, R.layout.layout_tag yields 34, while an id not put in the static block
        // yields 0.
        int tmpInternal = layoutIdToIndex.get(i);
        // Only 0 can come back for a missing key, since every stored index is positive, so this
        // returns null exactly for ids not registered in layoutIdToIndex.
        if (tmpInternal <= 0) {
            return null;
        }
        // The tag is read only after the index check, so an unknown layout returns null even when
        // its view has no tag.
        Object tag = view.getTag();
        if (tag != null) {
            // Each case follows the same shape: equals is called on the string literal, so a tag
            // of another type, such as an Integer, simply fails the check. On a match the binding
            // is built from the component and the view; otherwise the case throws.
            switch (tmpInternal) {
                case 1:
                    if ("layout/item_daily_menu_section_0".equals(tag)) {
                        return new ItemDailyMenuSectionBinding(bindingComponent, view);
                    }
                    // The message names the layout and includes the received tag. A mismatch
                    // between the view and the requested id, for example an item_res_tv view
                    // passed with the id of item_daily_menu_section, surfaces here as an exception
                    // rather than as a wrongly typed binding.
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_daily_menu_section is invalid. Received: ", tag));
                case 2:
                    if ("layout/item_res_collection_0".equals(tag)) {
                        return new ItemResCollectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_collection is invalid. Received: ", tag));
                case 3:
                    if ("layout/item_res_features_0".equals(tag)) {
                        return new ItemResFeaturesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_features is invalid. Received: ", tag));
                case 4:
                    if ("layout/item_res_features_obp_0".equals(tag)) {
                        return new ItemResFeaturesObpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_features_obp is invalid. Received: ", tag));
                case 5:
                    if ("layout/item_res_histogram_bar_0".equals(tag)) {
                        return new ItemResHistogramBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_histogram_bar is invalid. Received: ", tag));
                case 6:
                    if ("layout/item_res_interstial_rating_block_0".equals(tag)) {
                        return new ItemResInterstialRatingBlockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_interstial_rating_block is invalid. Received: ", tag));
                case 7:
                    if ("layout/item_res_menu_section_header_0".equals(tag)) {
                        return new ItemResMenuSectionHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_menu_section_header is invalid. Received: ", tag));
                case 8:
                    if ("layout/item_res_menu_thumb_0".equals(tag)) {
                        return new ItemResMenuThumbBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_menu_thumb is invalid. Received: ", tag));
                case 9:
                    if ("layout/item_res_rating_0".equals(tag)) {
                        return new ItemResRatingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_rating is invalid. Received: ", tag));
                case 10:
                    if ("layout/item_res_rating_histogram_0".equals(tag)) {
                        return new ItemResRatingHistogramBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_rating_histogram is invalid. Received: ", tag));
                case 11:
                    if ("layout/item_res_rating_streak_0".equals(tag)) {
                        return new ItemResRatingStreakBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_rating_streak is invalid. Received: ", tag));
                case 12:
                    if ("layout/item_res_recommended_by_card_0".equals(tag)) {
                        return new ItemResRecommendedByCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_recommended_by_card is invalid. Received: ", tag));
                case 13:
                    if ("layout/item_res_review_highlight_item_0".equals(tag)) {
                        return new ItemResReviewHighlightItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_review_highlight_item is invalid. Received: ", tag));
                case 14:
                    if ("layout/item_res_review_highlights_0".equals(tag)) {
                        return new ItemResReviewHighlightsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_review_highlights is invalid. Received: ", tag));
                case 15:
                    if ("layout/item_res_section_header_0".equals(tag)) {
                        return new ItemResSectionHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_section_header is invalid. Received: ", tag));
                case 16:
                    if ("layout/item_res_timing_popup_0".equals(tag)) {
                        return new ItemResTimingPopupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_timing_popup is invalid. Received: ", tag));
                case 17:
                    if ("layout/item_res_trustworthy_layout_0".equals(tag)) {
                        return new ItemResTrustworthyLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_trustworthy_layout is invalid. Received: ", tag));
                case 18:
                    if ("layout/item_res_tv_0".equals(tag)) {
                        return new ItemResTvBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_tv is invalid. Received: ", tag));
                case 19:
                    if ("layout/item_res_update_banner_0".equals(tag)) {
                        return new ItemResUpdateBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_update_banner is invalid. Received: ", tag));
                case 20:
                    if ("layout/item_restaurant_review_tags_pills_0".equals(tag)) {
                        return new ItemRestaurantReviewTagsPillsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_restaurant_review_tags_pills is invalid. Received: ", tag));
                case 21:
                    if ("layout/item_sponsored_res_0".equals(tag)) {
                        return new ItemSponsoredResBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_sponsored_res is invalid. Received: ", tag));
                case 22:
                    if ("layout/layout_ctl_0".equals(tag)) {
                        return new LayoutCtlBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_ctl is invalid. Received: ", tag));
                case 23:
                    if ("layout/layout_event_timing_0".equals(tag)) {
                        return new LayoutEventTimingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_event_timing is invalid. Received: ", tag));
                case 24:
                    if ("layout/layout_feed_event_action_snippet_0".equals(tag)) {
                        return new LayoutFeedEventActionSnippetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_event_action_snippet is invalid. Received: ", tag));
                case 25:
                    if ("layout/layout_feed_header_0".equals(tag)) {
                        return new LayoutFeedHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_header is invalid. Received: ", tag));
                case 26:
                    if ("layout/layout_feed_merchant_event_0".equals(tag)) {
                        return new LayoutFeedMerchantEventBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_merchant_event is invalid. Received: ", tag));
                case 27:
                    if ("layout/layout_feed_merchant_promo_0".equals(tag)) {
                        return new LayoutFeedMerchantPromoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_merchant_promo is invalid. Received: ", tag));
                case 28:
                    if ("layout/layout_feed_special_menu_0".equals(tag)) {
                        return new LayoutFeedSpecialMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_special_menu is invalid. Received: ", tag));
                case 29:
                    if ("layout/layout_flexbox_tags_0".equals(tag)) {
                        return new LayoutFlexboxTagsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_flexbox_tags is invalid. Received: ", tag));
                case 30:
                    if ("layout/layout_menu_thumb_image_0".equals(tag)) {
                        return new LayoutMenuThumbImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_menu_thumb_image is invalid. Received: ", tag));
                case 31:
                    if ("layout/layout_merchant_post_header_0".equals(tag)) {
                        return new LayoutMerchantPostHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_merchant_post_header is invalid. Received: ", tag));
                case 32:
                    if ("layout/layout_rounded_image_0".equals(tag)) {
                        return new LayoutRoundedImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_rounded_image is invalid. Received: ", tag));
                case 33:
                    if ("layout/layout_section_header_with_image_0".equals(tag)) {
                        return new LayoutSectionHeaderWithImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_section_header_with_image is invalid. Received: ", tag));
                case 34:
                    if ("layout/layout_tag_0".equals(tag)) {
                        return new LayoutTagBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_tag is invalid. Received: ", tag));
                case 35:
                    if ("layout/layout_tag_event_listing_0".equals(tag)) {
                        return new LayoutTagEventListingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_tag_event_listing is invalid. Received: ", tag));
                case 36:
                    if ("layout/opening_hours_timing_layout_0".equals(tag)) {
                        return new OpeningHoursTimingLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for opening_hours_timing_layout is invalid. Received: ", tag));
                case 37:
                    if ("layout/paragraph_item_layout_0".equals(tag)) {
                        return new ParagraphItemLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for paragraph_item_layout is invalid. Received: ", tag));
                case 38:
                    if ("layout/shimmer_restaurant_footer_new_0".equals(tag)) {
                        return new ShimmerRestaurantFooterNewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for shimmer_restaurant_footer_new is invalid. Received: ", tag));
                case 39:
                    if ("layout/shimmer_restaurant_header_0".equals(tag)) {
                        return new ShimmerRestaurantHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for shimmer_restaurant_header is invalid. Received: ", tag));
                case 40:
                    if ("layout/user_review_snippet_0".equals(tag)) {
                        return new UserReviewSnippetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for user_review_snippet is invalid. Received: ", tag));
                // This branch is taken only for a positive index with no case label. Indices 1 to
                // 40 each have a case, so it returns null only if layoutIdToIndex gains an index
                // that the switch lacks.
                default:
                    return null;
            }
        } else {
            // Thrown for a known layout whose root view has no tag. The check sits in the else
            // branch of the tag test, so it runs only after the index lookup has succeeded.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * This is the variant for layouts with several root views, and it never returns a binding. It
     * returns null when the array is empty, when the layout id is not in layoutIdToIndex, or when
     * the first view has a tag, and throws otherwise.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
        // The conditions short-circuit left to right, so views[0] is read only when the array is
        // non-empty, and only the first view's tag is examined. For example, an empty array
        // returns null even for a known layout id.
        if (views.length == 0 || layoutIdToIndex.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when the array is non-empty, the layout id is known and the first view's
        // tag is null.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Performs the reverse lookup from a root-view tag to a layout resource id. Reading
     * LayoutTagMap here triggers its static initialization on first use.
     */
    @Override
    public final int getLayoutId(String str) {
        Integer tmpVal;
        // A null tag returns 0 without touching the map, and a tag not in the map also returns 0,
        // which the library reads as "not found in this mapper". The assignment inside the
        // condition keeps the boxed result, so the map is searched only once. For example,
        // layout/layout_tag_0 returns R.layout.layout_tag, while layout/layout_tag_1 returns 0
        // because only the _0 forms are registered.
        if (str == null || (tmpVal = LayoutTagMap.tagToLayoutId.get(str)) == null) {
            return 0;
        }
        // Unboxes the stored Integer, which cannot be null here because the null case returned
        // above.
        return tmpVal.intValue();
    }
}
