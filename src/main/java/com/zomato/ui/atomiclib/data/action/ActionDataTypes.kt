package com.zomato.ui.atomiclib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.cartkit.promos.ManageOpenOfferWallActionItemData
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.rating.RatingPopupData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * Which class the "data" of a click action parses into, by the action's "type". Types not listed
 * keep their data as Gson's plain maps and lists. A module adds its own action types with
 * [register] (e.g. at start); a later registration of a type replaces the earlier one.
 */
object ActionDataTypes {

    private val types = ConcurrentHashMap<String, Type>()

    init {
        types["deeplink"] = DeeplinkActionData::class.java
        types["api_call_on_tap"] = ApiCallActionData::class.java
        types["api_call_multi_action"] = APICallMultiActionData::class.java
        types["open_time_slot_selector"] = ApiCallActionData::class.java
        types["auth"] = AuthActionData::class.java
        types["show_alert"] = AlertActionData::class.java
        types["open_generic_bottom_sheet"] = GenericBottomSheetData::class.java
        // The data of these is the action to run next.
        types["dismiss_page"] = ActionItemData::class.java
        types["action_list"] = listOf(ActionItemData::class.java)
        types["refresh_pages"] = listOf(RefreshPagesData::class.java)
        types["update_snippet"] = UpdateSnippetActionData::class.java
        types["remove_snippet_item"] = RemoveSnippetItemActionData::class.java
        types["dismiss"] = DismissActionData::class.java
        types["download_and_share"] = DownloadFileAndShareActionData::class.java
        types["scroll_to_item"] = ScrollToItemActionData::class.java
        types["tooltip"] = TooltipActionData::class.java
        types["screenshot"] = ScreenshotActionData::class.java
        types["add_contact"] = AddContactActionItemData::class.java
        types["open_story"] = OpenStoryClickActionData::class.java
        types["open_offer_wall"] = ManageOpenOfferWallActionItemData::class.java
        types["open_gallery"] = OpenGalleryActionData::class.java
        types["show_rating_popup"] = RatingPopupData::class.java
        types["apply_activation_code"] = ProApplyActivationCodeActionData::class.java
        types["add_address"] = AddAddressActionData::class.java
        types["delivery_instructions"] = com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction::class.java
    }

    private fun listOf(itemClass: Class<*>): Type = TypeToken.getParameterized(List::class.java, itemClass).type

    @JvmStatic
    fun register(actionType: String, dataType: Type) {
        types[actionType] = dataType
    }

    /** The type the data of [actionType] parses into, or null when the type is not registered. */
    @JvmStatic
    fun typeOf(actionType: String?): Type? = actionType?.let { types[it] }
}
