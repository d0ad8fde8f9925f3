/*
 * Resolves this module's data-binding layouts: given an R.layout id and an inflated view it picks
 * the generated binding class, and given a layout tag string it returns the R.layout id. Two
 * static tables drive it. layoutIds maps each R.layout id to a local index from 1 to 88, and
 * LayoutTags.layoutTags maps each tag string to its R.layout id; each table is filled when its
 * class loads. getDataBinder turns the R.layout id into a local index, reads the root view's tag,
 * picks one of two switches by block of 50, and returns the binding whose expected tag matches.
 * The View[] overload serves only index 72, and collectDependencies lists the mappers of other
 * modules, which are left the layouts not listed here.
 */
package com.application.zomato;

import android.support.v4.media.LayoutTagAndEventHelpers;
import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.camera2.internal.StringFormatHelpers;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.ActionCardBinding;
import com.application.zomato.databinding.ActivityDailyNTextMenuBinding;
import com.application.zomato.databinding.ActivityGoldRatingBinding;
import com.application.zomato.databinding.ActivityGoldUnlockBinding;
import com.application.zomato.databinding.ActivityNitroBookmarksBinding;
import com.application.zomato.databinding.ActivityNpsReviewBinding;
import com.application.zomato.databinding.ActivityResMenuCartBinding;
import com.application.zomato.databinding.ActivityTabbedRestaurantBinding;
import com.application.zomato.databinding.ActivityUserFollowBinding;
import com.application.zomato.databinding.CollectionHeaderTitleSubtitleBinding;
import com.application.zomato.databinding.FaqSectionItemBinding;
import com.application.zomato.databinding.FragmentCoverPhotoBinding;
import com.application.zomato.databinding.FragmentDailyNTextMenuBinding;
import com.application.zomato.databinding.FragmentFeedListBinding;
import com.application.zomato.databinding.FragmentGoldCartBinding;
import com.application.zomato.databinding.FragmentTrBookingBinding;
import com.application.zomato.databinding.FragmentVideoRecyclerViewBinding;
import com.application.zomato.databinding.GoldProfileHeaderBinding;
import com.application.zomato.databinding.ItemFooterType1Binding;
import com.application.zomato.databinding.ItemGoldImageBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBottomTitleBinding;
import com.application.zomato.databinding.ItemHorizontalPlanBinding;
import com.application.zomato.databinding.ItemPlanHeaderBinding;
import com.application.zomato.databinding.ItemPlanSearchBinding;
import com.application.zomato.databinding.ItemPlanStoryBinding;
import com.application.zomato.databinding.ItemPlanTutorialBinding;
import com.application.zomato.databinding.ItemPredictedLocationBinding;
import com.application.zomato.databinding.ItemResInfoBarBinding;
import com.application.zomato.databinding.ItemResSectionFooterBinding;
import com.application.zomato.databinding.ItemResSimilarRestaurantsBinding;
import com.application.zomato.databinding.ItemResUpcomingBookingBinding;
import com.application.zomato.databinding.ItemSearchLabelBinding;
import com.application.zomato.databinding.ItemSeperatorBinding;
import com.application.zomato.databinding.ItemVerticalPlanBinding;
import com.application.zomato.databinding.ItemVerticalPlanElementBinding;
import com.application.zomato.databinding.ItemVerticalPlanSearchBinding;
import com.application.zomato.databinding.LayoutDummyBinding;
import com.application.zomato.databinding.LayoutEventSnippetBinding;
import com.application.zomato.databinding.LayoutFeedBlogBinding;
import com.application.zomato.databinding.LayoutFeedPhotoBinding;
import com.application.zomato.databinding.LayoutFeedRatingBinding;
import com.application.zomato.databinding.LayoutFeedReviewBinding;
import com.application.zomato.databinding.LayoutFeedSocialSnippetBinding;
import com.application.zomato.databinding.LayoutFeedSubzoneExpertBinding;
import com.application.zomato.databinding.LayoutGoldActivatedBinding;
import com.application.zomato.databinding.LayoutGoldCardBinding;
import com.application.zomato.databinding.LayoutGoldDisclaimerBinding;
import com.application.zomato.databinding.LayoutGoldImageBinding;
import com.application.zomato.databinding.LayoutGoldRenewalBinding;
import com.application.zomato.databinding.LayoutGoldTextViewBinding;
import com.application.zomato.databinding.LayoutGoldUserProfileBinding;
import com.application.zomato.databinding.LayoutImageSelectionBinding;
import com.application.zomato.databinding.LayoutMagicCellBinding;
import com.application.zomato.databinding.LayoutPhotoRowBinding;
import com.application.zomato.databinding.LayoutPreferenceItemBinding;
import com.application.zomato.databinding.LayoutRatingSnippetItemBinding;
import com.application.zomato.databinding.LayoutReviewDraftItemBinding;
import com.application.zomato.databinding.VideoContainerBinding;
import com.application.zomato.databinding.LinkEmailLayoutBinding;
import com.application.zomato.databinding.ListItemGoldVatNumberBinding;
import com.application.zomato.databinding.ListItemKeyValueBinding;
import com.application.zomato.databinding.ListItemSpaceBinding;
import com.application.zomato.databinding.LoginOtpBinding;
import com.application.zomato.databinding.LoginSignupBinding;
import com.application.zomato.databinding.LoginVerifyBinding;
import com.application.zomato.databinding.MembershipHeaderBinding;
import com.application.zomato.databinding.NitroSelectCityMsgItemBinding;
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBinding;
import com.application.zomato.databinding.PersonalDetailsLayoutBinding;
import com.application.zomato.databinding.RatingButtonItemBinding;
import com.application.zomato.databinding.RatingScaleItemViewBinding;
import com.application.zomato.databinding.RecyclerviewOverlayContainerBinding;
import com.application.zomato.databinding.RedUnlockBottomSheetBinding;
import com.application.zomato.databinding.ResInfoBarButtonLayoutBinding;
import com.application.zomato.databinding.RestaurantItemBinding;
import com.application.zomato.databinding.ReviewSocialActionSnippetBinding;
import com.application.zomato.databinding.SearchPageLayoutBinding;
import com.application.zomato.databinding.ShimmerMenuBinding;
import com.application.zomato.databinding.ShimmerMenuHeaderV2Binding;
import com.application.zomato.databinding.ShimmerOrpBinding;
import com.application.zomato.databinding.ShimmerOrpGroceryBinding;
import com.application.zomato.databinding.ShimmerRestaurantFooterBinding;
import com.application.zomato.databinding.SneakpeekHeaderBinding;
import com.application.zomato.databinding.TileProfileHeaderBusinessactionBinding;
import com.application.zomato.databinding.TileProfileHeaderExpertisePillBinding;
import com.application.zomato.databinding.UserBeenHereItemBinding;
import com.application.zomato.databinding.UserCollectionDetailEmptyLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module's layouts. It passes layouts it does not own to the mappers
 * returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local binding indices (1-based).
  public static final SparseIntArray layoutIds = new SparseIntArray(88);
  
  static {
    // Local indices follow the layouts in name order, starting at 1 with no gaps up to 88. The
    // getDataBinder switches and the group arithmetic use these exact numbers. Inserting a layout
    // in the middle shifts every later index, so every matching case label, and the 72 test in the
    // View[] overload, must move with it. Adding one at the end leaves the existing cases
    // untouched.
    layoutIds.put(R.layout.activity_daily_n_text_menu, 1);
    layoutIds.put(R.layout.activity_gold_rating, 2);
    layoutIds.put(R.layout.activity_gold_unlock, 3);
    layoutIds.put(R.layout.activity_nitro_bookmarks, 4);
    layoutIds.put(R.layout.activity_nps_review, 5);
    layoutIds.put(R.layout.activity_res_menu_cart, 6);
    layoutIds.put(R.layout.activity_tabbed_restaurant, 7);
    layoutIds.put(R.layout.activity_user_follow, 8);
    layoutIds.put(R.layout.collection_header_title_subtitle, 9);
    layoutIds.put(R.layout.faq_section_item, 10);
    layoutIds.put(R.layout.fragment_cover_photo, 11);
    layoutIds.put(R.layout.fragment_daily_n_text_menu, 12);
    layoutIds.put(R.layout.fragment_feed_list, 13);
    layoutIds.put(R.layout.fragment_gold_cart, 14);
    layoutIds.put(R.layout.fragment_tr_booking, 15);
    layoutIds.put(R.layout.fragment_video_recycler_view, 16);
    layoutIds.put(R.layout.gold_profile_header, 17);
    layoutIds.put(R.layout.item_footer_type_1, 18);
    layoutIds.put(R.layout.item_gold_image, 19);
    layoutIds.put(R.layout.item_home_small_card, 20);
    layoutIds.put(R.layout.item_home_small_card_bottom_title, 21);
    layoutIds.put(R.layout.item_horizontal_plan, 22);
    layoutIds.put(R.layout.item_plan_header, 23);
    layoutIds.put(R.layout.item_plan_search, 24);
    layoutIds.put(R.layout.item_plan_story, 25);
    layoutIds.put(R.layout.item_plan_tutorial, 26);
    layoutIds.put(R.layout.item_predicted_location, 27);
    layoutIds.put(R.layout.item_res_info_bar, 28);
    layoutIds.put(R.layout.item_res_section_footer, 29);
    layoutIds.put(R.layout.item_res_similar_restaurants, 30);
    layoutIds.put(R.layout.item_res_upcoming_booking, 31);
    layoutIds.put(R.layout.item_search_label, 32);
    layoutIds.put(R.layout.item_seperator, 33);
    // Index 34 keeps its place in the name order even though its binding class is named
    // differently. The switch dispatches on the index, not on the class name.
    layoutIds.put(R.layout.item_suspended_plan_section, 34);
    layoutIds.put(R.layout.item_vertical_plan, 35);
    layoutIds.put(R.layout.item_vertical_plan_element, 36);
    layoutIds.put(R.layout.item_vertical_plan_search, 37);
    layoutIds.put(R.layout.layout_dummy, 38);
    layoutIds.put(R.layout.layout_event_snippet, 39);
    layoutIds.put(R.layout.layout_feed_blog, 40);
    layoutIds.put(R.layout.layout_feed_photo, 41);
    layoutIds.put(R.layout.layout_feed_rating, 42);
    layoutIds.put(R.layout.layout_feed_review, 43);
    layoutIds.put(R.layout.layout_feed_social_snippet, 44);
    layoutIds.put(R.layout.layout_feed_subzone_expert, 45);
    layoutIds.put(R.layout.layout_gold_activated, 46);
    layoutIds.put(R.layout.layout_gold_card, 47);
    layoutIds.put(R.layout.layout_gold_disclaimer, 48);
    layoutIds.put(R.layout.layout_gold_image, 49);
    // Index 50 is the highest one in block 0: (50 - 1) / 50 = 0, so the second switch in
    // getDataBinder handles it.
    layoutIds.put(R.layout.layout_gold_renewal, 50);
    // Index 51 opens block 1: (51 - 1) / 50 = 1, so the first switch handles it and every later
    // index up to 100.
    layoutIds.put(R.layout.layout_gold_text_view, 51);
    layoutIds.put(R.layout.layout_gold_user_profile, 52);
    layoutIds.put(R.layout.layout_image_selection, 53);
    layoutIds.put(R.layout.layout_magic_cell, 54);
    layoutIds.put(R.layout.layout_photo_row, 55);
    layoutIds.put(R.layout.layout_preference_item, 56);
    layoutIds.put(R.layout.layout_rating_snippet_item, 57);
    layoutIds.put(R.layout.layout_review_draft_item, 58);
    // layout_video_recycler_view (59) and fragment_video_recycler_view (16) are separate layouts
    // with separate indices and separate binding classes. A lookup of one never returns the
    // other's binding.
    layoutIds.put(R.layout.layout_video_recycler_view, 59);
    layoutIds.put(R.layout.link_email_layout, 60);
    layoutIds.put(R.layout.list_item_gold_vat_number, 61);
    layoutIds.put(R.layout.list_item_key_value, 62);
    layoutIds.put(R.layout.list_item_space, 63);
    layoutIds.put(R.layout.login_otp, 64);
    layoutIds.put(R.layout.login_signup, 65);
    layoutIds.put(R.layout.login_verify, 66);
    layoutIds.put(R.layout.membership_header, 67);
    layoutIds.put(R.layout.nitro_select_city_msg_item, 68);
    layoutIds.put(R.layout.nps_review_page_items_fragment, 69);
    layoutIds.put(R.layout.personal_details_layout, 70);
    layoutIds.put(R.layout.rating_button_item, 71);
    // Index 72 is the only entry that both getDataBinder overloads can build. Changing its number
    // means updating the case in the single-view switch and the equality test in the View[]
    // overload together.
    layoutIds.put(R.layout.rating_scale_item_view, 72);
    layoutIds.put(R.layout.recyclerview_overlay_container, 73);
    layoutIds.put(R.layout.red_unlock_bottom_sheet, 74);
    layoutIds.put(R.layout.res_info_bar_button_layout, 75);
    layoutIds.put(R.layout.restaurant_item, 76);
    layoutIds.put(R.layout.review_social_action_snippet, 77);
    layoutIds.put(R.layout.search_page_layout, 78);
    layoutIds.put(R.layout.shimmer_menu, 79);
    layoutIds.put(R.layout.shimmer_menu_header_v2, 80);
    layoutIds.put(R.layout.shimmer_orp, 81);
    layoutIds.put(R.layout.shimmer_orp_grocery, 82);
    layoutIds.put(R.layout.shimmer_restaurant_footer, 83);
    layoutIds.put(R.layout.sneakpeek_header, 84);
    layoutIds.put(R.layout.tile_profile_header_businessaction, 85);
    layoutIds.put(R.layout.tile_profile_header_expertise_pill, 86);
    layoutIds.put(R.layout.user_been_here_item, 87);
    // 88 is the highest index and equals the capacity passed to the SparseIntArray, so the array
    // is sized exactly for this table. Entries added past it still work, because SparseIntArray
    // grows as needed.
    layoutIds.put(R.layout.user_collection_detail_empty_layout, 88);
  }
  
  /**
   * Each call builds a new list and a new instance of every listed mapper. Nothing is cached here,
   * so repeated calls return distinct but equivalent lists.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added below. This mapper covers only its own
    // layouts, and layouts from these libraries are resolved through them.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(15);
    // The list keeps the order of these add calls, with the base adapters mapper first and the
    // wallet mapper last.
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
    arrayList.add(new com.calvizo.commonWidgetizedUiKit.DataBinderMapperImpl());
    arrayList.add(new com.daldelia.quickdelivery.DataBinderMapperImpl());
    arrayList.add(new com.library.zomato.ordering.DataBinderMapperImpl());
    arrayList.add(new com.zomato.android.book.DataBinderMapperImpl());
    arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    arrayList.add(new com.zomato.library.locations.DataBinderMapperImpl());
    arrayList.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
    arrayList.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
    arrayList.add(new com.zomato.ui.android.DataBinderMapperImpl());
    arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    arrayList.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    arrayList.add(new payments.zomato.wallet.DataBinderMapperImpl());
    return arrayList;
  }
  
  /**
   * Returns the binding for layoutId over a single root view. For example, the R.layout id of
   * login_otp maps to index 64, (64 - 1) / 50 = 1 sends it to the block 1 switch, and the tag
   * "layout/login_otp_0" yields a LoginOtpBinding. The same view with any other non-null tag
   * throws IllegalArgumentException. The result is null only for layouts not in layoutIds or for
   * indices with no case.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Local ids therefore start at 1, and
    // 0 means the layout does not belong to this module. In that case the method returns null so
    // another mapper can handle the layout.
    int localId = layoutIds.get(layoutId);
    // Any layout added to layoutIds also needs a case in the matching switch and an entry in
    // LayoutTags. Otherwise it either returns null here or cannot be found by tag.
    if (localId > 0) {
      // The tag is read once and reused by every comparison below. Each comparison calls equals on
      // the string literal, so a tag of a non-String type fails to match and reaches the exception
      // for its case, without a ClassCastException.
      Object tag = view.getTag();
      // Only a non-null tag enters the dispatch. A null tag skips both switches and reaches the
      // RuntimeException at the end of this block.
      if (tag != null) {
        // Local ids are dispatched in groups of 50.
        int group = (localId - 1) / 50;
        // Block 0 skips the block 1 switch and goes straight to the switch for ids 1 to 50.
        if (group != 0) {
          // With indices capped at 88, the group is 0 or 1 for every entry in layoutIds today.
          // This null return is reached only if layoutIds gains an index of 101 or more, for
          // example (101 - 1) / 50 = 2.
          if (group != 1)
            return null; 
          // Every case in this switch either returns or throws, so control never falls through
          // into the block 0 switch below. Block 1 ids without a case end up at default and return
          // null.
          switch (localId) {
            // Each index from 51 to 88 has a case below, so this default is reached only by an
            // index from 89 to 100. layoutIds holds none of those at present.
            default:
              return null;
            case 88:
              // The tag is the layout path plus the "_0" suffix. A view with any other tag fails
              // loudly with an exception instead of returning null, so a mismatched view is never
              // bound silently.
              if ("layout/user_collection_detail_empty_layout_0".equals(tag))
                return new UserCollectionDetailEmptyLayoutBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for user_collection_detail_empty_layout is invalid. Received: ", tag));
            case 87:
              if ("layout/user_been_here_item_0".equals(tag))
                return new UserBeenHereItemBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for user_been_here_item is invalid. Received: ", tag));
            case 86:
              if ("layout/tile_profile_header_expertise_pill_0".equals(tag))
                return new TileProfileHeaderExpertisePillBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for tile_profile_header_expertise_pill is invalid. Received: ", tag));
            case 85:
              if ("layout/tile_profile_header_businessaction_0".equals(tag))
                return new TileProfileHeaderBusinessactionBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for tile_profile_header_businessaction is invalid. Received: ", tag));
            case 84:
              if ("layout/sneakpeek_header_0".equals(tag))
                return new SneakpeekHeaderBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for sneakpeek_header is invalid. Received: ", tag));
            case 83:
              if ("layout/shimmer_restaurant_footer_0".equals(tag))
                return new ShimmerRestaurantFooterBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for shimmer_restaurant_footer is invalid. Received: ", tag));
            case 82:
              if ("layout/shimmer_orp_grocery_0".equals(tag))
                return new ShimmerOrpGroceryBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for shimmer_orp_grocery is invalid. Received: ", tag));
            case 81:
              if ("layout/shimmer_orp_0".equals(tag))
                return new ShimmerOrpBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for shimmer_orp is invalid. Received: ", tag));
            case 80:
              if ("layout/shimmer_menu_header_v2_0".equals(tag))
                return new ShimmerMenuHeaderV2Binding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for shimmer_menu_header_v2 is invalid. Received: ", tag));
            case 79:
              // Equality is exact. A view tagged "layout/shimmer_menu_header_v2_0" never matches
              // this shorter tag, even though its text begins with "layout/shimmer_menu".
              if ("layout/shimmer_menu_0".equals(tag))
                return new ShimmerMenuBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for shimmer_menu is invalid. Received: ", tag));
            case 78:
              if ("layout/search_page_layout_0".equals(tag))
                return new SearchPageLayoutBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for search_page_layout is invalid. Received: ", tag));
            case 77:
              if ("layout/review_social_action_snippet_0".equals(tag))
                return new ReviewSocialActionSnippetBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for review_social_action_snippet is invalid. Received: ", tag));
            // Index 76 follows 75 because "res_" sorts before "rest". The cases run downward by
            // index, which matches the order in layoutIds exactly.
            case 76:
              if ("layout/restaurant_item_0".equals(tag))
                return new RestaurantItemBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for restaurant_item is invalid. Received: ", tag));
            case 75:
              if ("layout/res_info_bar_button_layout_0".equals(tag))
                return new ResInfoBarButtonLayoutBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for res_info_bar_button_layout is invalid. Received: ", tag));
            case 74:
              if ("layout/red_unlock_bottom_sheet_0".equals(tag))
                return new RedUnlockBottomSheetBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for red_unlock_bottom_sheet is invalid. Received: ", tag));
            case 73:
              if ("layout/recyclerview_overlay_container_0".equals(tag))
                return new RecyclerviewOverlayContainerBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for recyclerview_overlay_container is invalid. Received: ", tag));
            case 72:
              // Only this layout is built from an array of views, even here where there is one
              // root view. It must stay in step with the id 72 branch of the View[] overload.
              if ("layout/rating_scale_item_view_0".equals(tag))
                return new RatingScaleItemViewBinding(component, new View[]{view}); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for rating_scale_item_view is invalid. Received: ", tag));
            case 71:
              if ("layout/rating_button_item_0".equals(tag))
                return new RatingButtonItemBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for rating_button_item is invalid. Received: ", tag));
            case 70:
              if ("layout/personal_details_layout_0".equals(tag))
                return new PersonalDetailsLayoutBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for personal_details_layout is invalid. Received: ", tag));
            case 69:
              if ("layout/nps_review_page_items_fragment_0".equals(tag))
                return new NpsReviewPageItemsFragmentBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for nps_review_page_items_fragment is invalid. Received: ", tag));
            case 68:
              if ("layout/nitro_select_city_msg_item_0".equals(tag))
                return new NitroSelectCityMsgItemBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for nitro_select_city_msg_item is invalid. Received: ", tag));
            case 67:
              if ("layout/membership_header_0".equals(tag))
                return new MembershipHeaderBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for membership_header is invalid. Received: ", tag));
            case 66:
              if ("layout/login_verify_0".equals(tag))
                return new LoginVerifyBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for login_verify is invalid. Received: ", tag));
            case 65:
              if ("layout/login_signup_0".equals(tag))
                return new LoginSignupBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for login_signup is invalid. Received: ", tag));
            case 64:
              if ("layout/login_otp_0".equals(tag))
                return new LoginOtpBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for login_otp is invalid. Received: ", tag));
            case 63:
              if ("layout/list_item_space_0".equals(tag))
                return new ListItemSpaceBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for list_item_space is invalid. Received: ", tag));
            case 62:
              if ("layout/list_item_key_value_0".equals(tag))
                return new ListItemKeyValueBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for list_item_key_value is invalid. Received: ", tag));
            case 61:
              if ("layout/list_item_gold_vat_number_0".equals(tag))
                return new ListItemGoldVatNumberBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for list_item_gold_vat_number is invalid. Received: ", tag));
            case 60:
              if ("layout/link_email_layout_0".equals(tag))
                return new LinkEmailLayoutBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for link_email_layout is invalid. Received: ", tag));
            // Layout layout_video_recycler_view is paired with VideoContainerBinding. The tag
            // check and the error text use the layout name, not the class name.
            case 59:
              if ("layout/layout_video_recycler_view_0".equals(tag))
                return new VideoContainerBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_video_recycler_view is invalid. Received: ", tag));
            case 58:
              if ("layout/layout_review_draft_item_0".equals(tag))
                return new LayoutReviewDraftItemBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_review_draft_item is invalid. Received: ", tag));
            case 57:
              if ("layout/layout_rating_snippet_item_0".equals(tag))
                return new LayoutRatingSnippetItemBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_rating_snippet_item is invalid. Received: ", tag));
            case 56:
              if ("layout/layout_preference_item_0".equals(tag))
                return new LayoutPreferenceItemBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_preference_item is invalid. Received: ", tag));
            case 55:
              if ("layout/layout_photo_row_0".equals(tag))
                return new LayoutPhotoRowBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_photo_row is invalid. Received: ", tag));
            case 54:
              if ("layout/layout_magic_cell_0".equals(tag))
                return new LayoutMagicCellBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_magic_cell is invalid. Received: ", tag));
            case 53:
              if ("layout/layout_image_selection_0".equals(tag))
                return new LayoutImageSelectionBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_image_selection is invalid. Received: ", tag));
            case 52:
              if ("layout/layout_gold_user_profile_0".equals(tag))
                return new LayoutGoldUserProfileBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_gold_user_profile is invalid. Received: ", tag));
            // Index 51 is the lowest case in this switch. Index 50 goes to the switch below, so no
            // index appears in both switches.
            case 51:
              if ("layout/layout_gold_text_view_0".equals(tag))
                return new LayoutGoldTextViewBinding(component, view); 
              throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_gold_text_view is invalid. Received: ", tag));
          } 
        } 
        // Reached for block 0, indices 1 to 50. For example, fragment_gold_cart has index 14 and
        // (14 - 1) / 50 = 0, so the block 1 switch is skipped and case 14 returns a
        // FragmentGoldCartBinding for the tag "layout/fragment_gold_cart_0".
        switch (localId) {
          // Every index from 2 to 50 has its own case, and index 1 breaks out. This default is
          // therefore reached only if an index in that range is added to layoutIds without a case.
          default:
            return null;
          // Index 50 is the last one in block 0. The next index, 51, is handled by the block 1
          // switch above.
          case 50:
            if ("layout/layout_gold_renewal_0".equals(tag))
              return new LayoutGoldRenewalBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_gold_renewal is invalid. Received: ", tag));
          case 49:
            if ("layout/layout_gold_image_0".equals(tag))
              return new LayoutGoldImageBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_gold_image is invalid. Received: ", tag));
          case 48:
            if ("layout/layout_gold_disclaimer_0".equals(tag))
              return new LayoutGoldDisclaimerBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_gold_disclaimer is invalid. Received: ", tag));
          case 47:
            if ("layout/layout_gold_card_0".equals(tag))
              return new LayoutGoldCardBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_gold_card is invalid. Received: ", tag));
          case 46:
            if ("layout/layout_gold_activated_0".equals(tag))
              return new LayoutGoldActivatedBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_gold_activated is invalid. Received: ", tag));
          case 45:
            if ("layout/layout_feed_subzone_expert_0".equals(tag))
              return new LayoutFeedSubzoneExpertBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_subzone_expert is invalid. Received: ", tag));
          case 44:
            if ("layout/layout_feed_social_snippet_0".equals(tag))
              return new LayoutFeedSocialSnippetBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_social_snippet is invalid. Received: ", tag));
          case 43:
            if ("layout/layout_feed_review_0".equals(tag))
              return new LayoutFeedReviewBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_review is invalid. Received: ", tag));
          case 42:
            if ("layout/layout_feed_rating_0".equals(tag))
              return new LayoutFeedRatingBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_rating is invalid. Received: ", tag));
          case 41:
            if ("layout/layout_feed_photo_0".equals(tag))
              return new LayoutFeedPhotoBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_photo is invalid. Received: ", tag));
          case 40:
            if ("layout/layout_feed_blog_0".equals(tag))
              return new LayoutFeedBlogBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_feed_blog is invalid. Received: ", tag));
          case 39:
            if ("layout/layout_event_snippet_0".equals(tag))
              return new LayoutEventSnippetBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_event_snippet is invalid. Received: ", tag));
          case 38:
            if ("layout/layout_dummy_0".equals(tag))
              return new LayoutDummyBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for layout_dummy is invalid. Received: ", tag));
          case 37:
            if ("layout/item_vertical_plan_search_0".equals(tag))
              return new ItemVerticalPlanSearchBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_vertical_plan_search is invalid. Received: ", tag));
          case 36:
            if ("layout/item_vertical_plan_element_0".equals(tag))
              return new ItemVerticalPlanElementBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_vertical_plan_element is invalid. Received: ", tag));
          case 35:
            if ("layout/item_vertical_plan_0".equals(tag))
              return new ItemVerticalPlanBinding(component, view); 
            // Layout item_suspended_plan_section is paired with ActionCardBinding, not a class
            // named after the layout. Keep this pairing if either name changes.
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_vertical_plan is invalid. Received: ", tag));
          case 34:
            if ("layout/item_suspended_plan_section_0".equals(tag))
              return new ActionCardBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_suspended_plan_section is invalid. Received: ", tag));
          case 33:
            if ("layout/item_seperator_0".equals(tag))
              return new ItemSeperatorBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_seperator is invalid. Received: ", tag));
          case 32:
            if ("layout/item_search_label_0".equals(tag))
              return new ItemSearchLabelBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_search_label is invalid. Received: ", tag));
          case 31:
            if ("layout/item_res_upcoming_booking_0".equals(tag))
              return new ItemResUpcomingBookingBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_upcoming_booking is invalid. Received: ", tag));
          case 30:
            if ("layout/item_res_similar_restaurants_0".equals(tag))
              return new ItemResSimilarRestaurantsBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_similar_restaurants is invalid. Received: ", tag));
          case 29:
            if ("layout/item_res_section_footer_0".equals(tag))
              return new ItemResSectionFooterBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_section_footer is invalid. Received: ", tag));
          case 28:
            if ("layout/item_res_info_bar_0".equals(tag))
              return new ItemResInfoBarBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_res_info_bar is invalid. Received: ", tag));
          case 27:
            if ("layout/item_predicted_location_0".equals(tag))
              return new ItemPredictedLocationBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_predicted_location is invalid. Received: ", tag));
          case 26:
            if ("layout/item_plan_tutorial_0".equals(tag))
              return new ItemPlanTutorialBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_plan_tutorial is invalid. Received: ", tag));
          case 25:
            if ("layout/item_plan_story_0".equals(tag))
              return new ItemPlanStoryBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_plan_story is invalid. Received: ", tag));
          case 24:
            if ("layout/item_plan_search_0".equals(tag))
              return new ItemPlanSearchBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_plan_search is invalid. Received: ", tag));
          case 23:
            if ("layout/item_plan_header_0".equals(tag))
              return new ItemPlanHeaderBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_plan_header is invalid. Received: ", tag));
          case 22:
            if ("layout/item_horizontal_plan_0".equals(tag))
              return new ItemHorizontalPlanBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_horizontal_plan is invalid. Received: ", tag));
          case 21:
            if ("layout/item_home_small_card_bottom_title_0".equals(tag))
              return new ItemHomeSmallCardBottomTitleBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_home_small_card_bottom_title is invalid. Received: ", tag));
          case 20:
            if ("layout/item_home_small_card_0".equals(tag))
              return new ItemHomeSmallCardBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_home_small_card is invalid. Received: ", tag));
          case 19:
            if ("layout/item_gold_image_0".equals(tag))
              return new ItemGoldImageBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_gold_image is invalid. Received: ", tag));
          case 18:
            if ("layout/item_footer_type_1_0".equals(tag))
              return new ItemFooterType1Binding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for item_footer_type_1 is invalid. Received: ", tag));
          case 17:
            if ("layout/gold_profile_header_0".equals(tag))
              return new GoldProfileHeaderBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for gold_profile_header is invalid. Received: ", tag));
          case 16:
            if ("layout/fragment_video_recycler_view_0".equals(tag))
              return new FragmentVideoRecyclerViewBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for fragment_video_recycler_view is invalid. Received: ", tag));
          case 15:
            if ("layout/fragment_tr_booking_0".equals(tag))
              return new FragmentTrBookingBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for fragment_tr_booking is invalid. Received: ", tag));
          case 14:
            if ("layout/fragment_gold_cart_0".equals(tag))
              return new FragmentGoldCartBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for fragment_gold_cart is invalid. Received: ", tag));
          case 13:
            if ("layout/fragment_feed_list_0".equals(tag))
              return new FragmentFeedListBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for fragment_feed_list is invalid. Received: ", tag));
          case 12:
            if ("layout/fragment_daily_n_text_menu_0".equals(tag))
              return new FragmentDailyNTextMenuBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for fragment_daily_n_text_menu is invalid. Received: ", tag));
          case 11:
            if ("layout/fragment_cover_photo_0".equals(tag))
              return new FragmentCoverPhotoBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for fragment_cover_photo is invalid. Received: ", tag));
          case 10:
            if ("layout/faq_section_item_0".equals(tag))
              return new FaqSectionItemBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for faq_section_item is invalid. Received: ", tag));
          case 9:
            if ("layout/collection_header_title_subtitle_0".equals(tag))
              return new CollectionHeaderTitleSubtitleBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for collection_header_title_subtitle is invalid. Received: ", tag));
          case 8:
            if ("layout/activity_user_follow_0".equals(tag))
              return new ActivityUserFollowBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_user_follow is invalid. Received: ", tag));
          case 7:
            if ("layout/activity_tabbed_restaurant_0".equals(tag))
              return new ActivityTabbedRestaurantBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_tabbed_restaurant is invalid. Received: ", tag));
          case 6:
            if ("layout/activity_res_menu_cart_0".equals(tag))
              return new ActivityResMenuCartBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_res_menu_cart is invalid. Received: ", tag));
          case 5:
            if ("layout/activity_nps_review_0".equals(tag))
              return new ActivityNpsReviewBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_nps_review is invalid. Received: ", tag));
          case 4:
            if ("layout/activity_nitro_bookmarks_0".equals(tag))
              return new ActivityNitroBookmarksBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_nitro_bookmarks is invalid. Received: ", tag));
          case 3:
            if ("layout/activity_gold_unlock_0".equals(tag))
              return new ActivityGoldUnlockBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_gold_unlock is invalid. Received: ", tag));
          case 2:
            if ("layout/activity_gold_rating_0".equals(tag))
              return new ActivityGoldRatingBinding(component, view); 
            throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_gold_rating is invalid. Received: ", tag));
          // Id 1 breaks out of the switch instead of returning. Its check is the code right after
          // the switch, so that code must stay directly after it.
          case 1:
            break;
        } 
        // Only case 1 reaches this check. Every other case in the block 0 switch returns or
        // throws, and the default returns null.
        if ("layout/activity_daily_n_text_menu_0".equals(tag))
          return new ActivityDailyNTextMenuBinding(component, view); 
        // Like every other index, index 1 throws when its tag does not match instead of returning
        // null.
        throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for activity_daily_n_text_menu is invalid. Received: ", tag));
      } 
      // A view from a layout this module owns must carry a tag. A missing tag is treated as an
      // error, not as "not mine".
      throw new RuntimeException("view must have a tag");
    } 
    // Layout ids that are not in layoutIds return null here.
    return null;
  }
  
  /**
   * Builds a binding for a layout whose root is given as several views. For example, the R.layout
   * id of rating_scale_item_view maps to index 72, and a first view tagged
   * "layout/rating_scale_item_view_0" gets a RatingScaleItemViewBinding over the whole array. A
   * null first-view tag throws RuntimeException for any layout in layoutIds, and a wrong tag
   * throws IllegalArgumentException only for index 72. Every other input returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup. Otherwise views[0] would throw an index
    // exception.
    if (views.length != 0) {
      // The lookup gives 0 for a layout id not in layoutIds, and that skips straight to the null
      // return below.
      int localId = layoutIds.get(layoutId);
      // A positive index means the layout is listed here. Indices other than 72 still go through
      // the tag read below before they fall out to null.
      if (localId > 0) {
        // Only the first view's tag is checked. The other views in the array are passed to the
        // binding without any check.
        Object tag = views[0].getTag();
        // The null-tag check comes before the index test, so a view array for any listed layout,
        // not only index 72, throws when its first view has no tag.
        if (tag == null)
          throw new RuntimeException("view must have a tag");
        // Id 72 is the only layout this overload builds. Every other known id falls through and
        // returns null, as does any layout id not in layoutIds.
        if (localId == 72) {
          // As in the single-view method, the tag must equal the literal exactly, so both
          // overloads expect the same tag string.
          if ("layout/rating_scale_item_view_0".equals(tag))
            return new RatingScaleItemViewBinding(component, views);
          throw new IllegalArgumentException(StringFormatHelpers.concat("The tag for rating_scale_item_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached for an empty array, for a layout id not in layoutIds, and for any listed index other
    // than 72 whose first view has a tag.
    return null;
  }
  
  /**
   * Returns the R.layout id for a tag string, not the local index. For example,
   * "layout/login_otp_0" gives R.layout.login_otp, while "layout/login_otp" without the suffix
   * gives 0, as does the tag of a layout this module does not list.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag, so callers only need to check
    // for 0.
    if (tag == null)
      return 0; 
    // The lookup is an exact string match in LayoutTags.layoutTags. Letter case, the "layout/"
    // prefix and the "_0" suffix must all agree with the stored key.
    Integer integer = LayoutTags.layoutTags.get(tag);
    // Tags missing from the map also give 0, which is never a valid layout id in this scheme.
    return (integer == null) ? 0 : integer.intValue();
  }
  
  /**
   * Reverse lookup from a layout tag string to its R.layout id. Each tag must be exactly the
   * string getDataBinder compares against, including the "_0" suffix.
   */
  public static final class LayoutTags {
    /**
     * The initial capacity of 88 matches the number of layouts listed in layoutIds. Keep the two
     * lists the same size.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<>(88);
    
    static {
      // Each putFourLayoutTags call passes four layout ids with their tags: the first id, then the
      // map, then the first tag, then three more id and tag pairs. The 22 calls cover the same 88
      // layouts as layoutIds, four at a time and in the same order.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.activity_daily_n_text_menu, layoutTags, "layout/activity_daily_n_text_menu_0",
          R.layout.activity_gold_rating, "layout/activity_gold_rating_0", R.layout.activity_gold_unlock,
          "layout/activity_gold_unlock_0", R.layout.activity_nitro_bookmarks,
          "layout/activity_nitro_bookmarks_0");
      // Every tag follows the pattern "layout/" plus the layout name plus "_0", the same literal
      // getDataBinder compares against. A key typed differently here would make getLayoutId return
      // 0 for a tag that getDataBinder still accepts.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.activity_nps_review, layoutTags, "layout/activity_nps_review_0", R.layout.activity_res_menu_cart,
          "layout/activity_res_menu_cart_0", R.layout.activity_tabbed_restaurant,
          "layout/activity_tabbed_restaurant_0", R.layout.activity_user_follow,
          "layout/activity_user_follow_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.collection_header_title_subtitle, layoutTags, "layout/collection_header_title_subtitle_0",
          R.layout.faq_section_item, "layout/faq_section_item_0", R.layout.fragment_cover_photo,
          "layout/fragment_cover_photo_0", R.layout.fragment_daily_n_text_menu,
          "layout/fragment_daily_n_text_menu_0");
      // The calls handle consecutive runs of four indices, and this one covers 13 to 16. A
      // layout's position within these calls therefore gives its local index.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.fragment_feed_list, layoutTags, "layout/fragment_feed_list_0", R.layout.fragment_gold_cart,
          "layout/fragment_gold_cart_0", R.layout.fragment_tr_booking, "layout/fragment_tr_booking_0",
          R.layout.fragment_video_recycler_view, "layout/fragment_video_recycler_view_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.gold_profile_header, layoutTags, "layout/gold_profile_header_0", R.layout.item_footer_type_1,
          "layout/item_footer_type_1_0", R.layout.item_gold_image, "layout/item_gold_image_0",
          R.layout.item_home_small_card, "layout/item_home_small_card_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_home_small_card_bottom_title, layoutTags, "layout/item_home_small_card_bottom_title_0",
          R.layout.item_horizontal_plan, "layout/item_horizontal_plan_0", R.layout.item_plan_header,
          "layout/item_plan_header_0", R.layout.item_plan_search, "layout/item_plan_search_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_plan_story, layoutTags, "layout/item_plan_story_0", R.layout.item_plan_tutorial,
          "layout/item_plan_tutorial_0", R.layout.item_predicted_location, "layout/item_predicted_location_0",
          R.layout.item_res_info_bar, "layout/item_res_info_bar_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_res_section_footer, layoutTags, "layout/item_res_section_footer_0",
          R.layout.item_res_similar_restaurants, "layout/item_res_similar_restaurants_0",
          R.layout.item_res_upcoming_booking, "layout/item_res_upcoming_booking_0",
          R.layout.item_search_label, "layout/item_search_label_0");
      // The key for item_suspended_plan_section is built from its layout name. getLayoutId finds
      // it by that name even though getDataBinder builds a differently named binding class for it.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_seperator, layoutTags, "layout/item_seperator_0", R.layout.item_suspended_plan_section,
          "layout/item_suspended_plan_section_0", R.layout.item_vertical_plan, "layout/item_vertical_plan_0",
          R.layout.item_vertical_plan_element, "layout/item_vertical_plan_element_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.item_vertical_plan_search, layoutTags, "layout/item_vertical_plan_search_0", R.layout.layout_dummy,
          "layout/layout_dummy_0", R.layout.layout_event_snippet, "layout/layout_event_snippet_0",
          R.layout.layout_feed_blog, "layout/layout_feed_blog_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_feed_photo, layoutTags, "layout/layout_feed_photo_0", R.layout.layout_feed_rating,
          "layout/layout_feed_rating_0", R.layout.layout_feed_review, "layout/layout_feed_review_0",
          R.layout.layout_feed_social_snippet, "layout/layout_feed_social_snippet_0");
      // This call covers indices 45 to 48. The gold image and renewal entries at 49 and 50, the
      // end of block 0, come in the next call.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_feed_subzone_expert, layoutTags, "layout/layout_feed_subzone_expert_0",
          R.layout.layout_gold_activated, "layout/layout_gold_activated_0", R.layout.layout_gold_card,
          "layout/layout_gold_card_0", R.layout.layout_gold_disclaimer, "layout/layout_gold_disclaimer_0");
      // This call spans indices 49 to 52 and so crosses the boundary between 50 and 51. The tag
      // map has no blocks; only getDataBinder groups indices by 50.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_gold_image, layoutTags, "layout/layout_gold_image_0", R.layout.layout_gold_renewal,
          "layout/layout_gold_renewal_0", R.layout.layout_gold_text_view, "layout/layout_gold_text_view_0",
          R.layout.layout_gold_user_profile, "layout/layout_gold_user_profile_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_image_selection, layoutTags, "layout/layout_image_selection_0", R.layout.layout_magic_cell,
          "layout/layout_magic_cell_0", R.layout.layout_photo_row, "layout/layout_photo_row_0",
          R.layout.layout_preference_item, "layout/layout_preference_item_0");
      // The layout_video_recycler_view entry is keyed by its layout name as well. Nothing in this
      // table refers to binding classes, so renaming a binding class needs no change here.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.layout_rating_snippet_item, layoutTags, "layout/layout_rating_snippet_item_0",
          R.layout.layout_review_draft_item, "layout/layout_review_draft_item_0",
          R.layout.layout_video_recycler_view, "layout/layout_video_recycler_view_0",
          R.layout.link_email_layout, "layout/link_email_layout_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.list_item_gold_vat_number, layoutTags, "layout/list_item_gold_vat_number_0",
          R.layout.list_item_key_value, "layout/list_item_key_value_0", R.layout.list_item_space,
          "layout/list_item_space_0", R.layout.login_otp, "layout/login_otp_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.login_signup, layoutTags, "layout/login_signup_0", R.layout.login_verify, "layout/login_verify_0",
          R.layout.membership_header, "layout/membership_header_0", R.layout.nitro_select_city_msg_item,
          "layout/nitro_select_city_msg_item_0");
      // The rating_scale_item_view tag stored here is the same string that both getDataBinder
      // overloads accept for index 72.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.nps_review_page_items_fragment, layoutTags, "layout/nps_review_page_items_fragment_0",
          R.layout.personal_details_layout, "layout/personal_details_layout_0", R.layout.rating_button_item,
          "layout/rating_button_item_0", R.layout.rating_scale_item_view, "layout/rating_scale_item_view_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.recyclerview_overlay_container, layoutTags, "layout/recyclerview_overlay_container_0",
          R.layout.red_unlock_bottom_sheet, "layout/red_unlock_bottom_sheet_0",
          R.layout.res_info_bar_button_layout, "layout/res_info_bar_button_layout_0",
          R.layout.restaurant_item, "layout/restaurant_item_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.review_social_action_snippet, layoutTags, "layout/review_social_action_snippet_0",
          R.layout.search_page_layout, "layout/search_page_layout_0", R.layout.shimmer_menu,
          "layout/shimmer_menu_0", R.layout.shimmer_menu_header_v2, "layout/shimmer_menu_header_v2_0");
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.shimmer_orp, layoutTags, "layout/shimmer_orp_0", R.layout.shimmer_orp_grocery,
          "layout/shimmer_orp_grocery_0", R.layout.shimmer_restaurant_footer,
          "layout/shimmer_restaurant_footer_0", R.layout.sneakpeek_header, "layout/sneakpeek_header_0");
      // This last call holds the entries for indices 85 to 88, which brings the map to the 88
      // entries its initial capacity was sized for.
      LayoutTagAndEventHelpers.putFourLayoutTags(R.layout.tile_profile_header_businessaction, layoutTags, "layout/tile_profile_header_businessaction_0",
          R.layout.tile_profile_header_expertise_pill, "layout/tile_profile_header_expertise_pill_0",
          R.layout.user_been_here_item, "layout/user_been_here_item_0",
          R.layout.user_collection_detail_empty_layout, "layout/user_collection_detail_empty_layout_0");
    }
  }
}
