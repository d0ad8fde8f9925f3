package com.application.zomato.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetViewModel
import com.zomato.android.zcommons.init.Communicator
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.tracking.ZCommonsTracker
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.RefreshTabsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionDataTypes
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.lang.ref.WeakReference

/**
 * What the app gives the commons layer: its click action handler (the handler of every module
 * without one of its own), deeplinks opened through the app's own link filter (DeepLinkRouter),
 * the saved location and the parser. [install] is called by [ZomatoApp] at start.
 */
class AppCommunicator(private val app: Context) : Communicator {

    internal val handler = AppClickActionHandler(this)

    override fun getActionHandler(): BaseCommonsClickActionHandler = handler

    override fun openDeeplink(context: Context, url: String) {
        try {
            context.startActivity(ActionClickHelper.deeplinkIntent(context, url))
        } catch (e: ActivityNotFoundException) {
            Jumbo.logError(e)
        }
    }

    /** The open pages reload: home's tabs hear it on the event bus. */
    override fun refreshPages(action: ActionItemData, callback: ActionItemCallback?) {
        EventBus.post(EventData2(RefreshTabsEvent, action.actionData))
    }

    /** Verifying the primary number is the login part's screen; until it is in the app, nothing opens. */
    override fun verifyPrimaryNumber(actionData: ActionData, activity: Activity?) = Unit

    override fun getRootLayout(): String = ROOT_MODULE

    override fun getParserConfig(): String? = null

    override fun getLatitude(): Double = LocationKitUtils.getCurrentLatitude()

    override fun getLongitude(): Double = LocationKitUtils.getCurrentLongitude()

    /** The signed-in user's token, "" when nobody is signed in. */
    fun getAccessToken(): String = BasePreferencesManager.getString("access_token", "")

    companion object {
        const val ROOT_MODULE = "Zomato"

        /**
         * Sets the app's communicator, names the data classes of the form sheet's action and
         * snippets, and sends the commons layer's events to Jumbo.
         */
        @JvmStatic
        fun install(app: Context) {
            ActionDataTypes.register(AppClickActionHandler.TYPE_OPEN_GENERIC_FORM_BOTTOM_SHEET, GenericFormBottomSheetData::class.java)
            GenericFormBottomSheetViewModel.registerSnippetTypes()
            ZCommonsInit.communicator = AppCommunicator(app.applicationContext).also { ActionClickHelper.actionResolver = it.handler }
            // A fourth value (e.g. a nudge's second start coordinate) goes as the event's extra.
            ZCommonsTracker.eventSink = { eventName, values ->
                Jumbo.trackEvent(eventName, values.getOrNull(0), values.getOrNull(1), values.getOrNull(2), null, values.getOrNull(3))
            }
        }
    }
}

/**
 * The app's click actions: "deeplink" opens its url in the app, "show_toast" shows its text,
 * "open_generic_form_bottom_sheet" opens the form sheet its data describes,
 * "open_generic_bottom_sheet" opens the generic bottom sheet its data describes, "refresh_pages"
 * reloads the open pages, "dismiss_page" closes the page and "api_call_on_tap" posts its call, then runs
 * the answer's action (the callback hears how it went). Other types are left to the module
 * that sends them.
 */
class AppClickActionHandler(private val communicator: AppCommunicator) : BaseCommonsClickActionHandler, ActionClickHelper.ActionResolver {

    /** The ordering screens' actions ([ActionClickHelper]): runs the types above; false for any other. */
    override fun resolve(actionItemData: ActionItemData, context: Context, listener: ActionItemCallback?, fragment: Fragment?, flowType: FLOW_TYPE?): Boolean {
        if (actionItemData.actionType !in TYPES) return false
        handleClickAction(actionItemData, BaseCommonsClickActionHandler.findActivity(context), listener, null, flowType ?: FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        return true
    }

    override fun handleClickAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionItemCallback?,
        configData: Any?,
        flowType: FLOW_TYPE
    ) {
        val action = actionItemData ?: return
        val data = action.actionData
        when (action.actionType) {
            TYPE_DEEPLINK -> {
                val url = (data as? DeeplinkActionData)?.url ?: data as? String
                if (activity != null && !url.isNullOrBlank()) communicator.openDeeplink(activity, url)
            }
            TYPE_SHOW_TOAST -> {
                val text = (data as? Map<*, *>)?.get("text") as? String ?: data as? String
                if (activity != null && !text.isNullOrEmpty()) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
            }
            TYPE_OPEN_GENERIC_FORM_BOTTOM_SHEET -> {
                val host = activity as? FragmentActivity ?: return
                val sheetData = data as? GenericFormBottomSheetData ?: return
                GenericFormBottomSheet.newInstance(sheetData).show(host.supportFragmentManager, GenericFormBottomSheet.TAG)
            }
            TYPE_OPEN_GENERIC_BOTTOM_SHEET -> {
                val host = activity as? FragmentActivity ?: return
                val sheetData = data as? GenericBottomSheetData ?: return
                BaseGenericBottomSheet.newInstance(sheetData, "GenericBottomSheet").show(host.supportFragmentManager, "GenericBottomSheet")
            }
            TYPE_REFRESH_PAGES -> communicator.refreshPages(action, callback)
            TYPE_DISMISS_PAGE -> activity?.finish()
            TYPE_API_CALL_ON_TAP -> ClickActionApiOnTapExecutionHelper.executeApiCall(
                "Zomato", data as? ApiCallActionData, null, false, activity?.let { WeakReference(it) }, activity, callback)
        }
    }

    companion object {
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_SHOW_TOAST = "show_toast"
        const val TYPE_OPEN_GENERIC_FORM_BOTTOM_SHEET = "open_generic_form_bottom_sheet"
        const val TYPE_OPEN_GENERIC_BOTTOM_SHEET = "open_generic_bottom_sheet"
        const val TYPE_REFRESH_PAGES = "refresh_pages"
        const val TYPE_DISMISS_PAGE = "dismiss_page"
        const val TYPE_API_CALL_ON_TAP = "api_call_on_tap"
        private val TYPES = setOf(TYPE_DEEPLINK, TYPE_SHOW_TOAST, TYPE_OPEN_GENERIC_FORM_BOTTOM_SHEET, TYPE_OPEN_GENERIC_BOTTOM_SHEET, TYPE_REFRESH_PAGES, TYPE_DISMISS_PAGE, TYPE_API_CALL_ON_TAP)
    }
}
