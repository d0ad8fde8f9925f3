/*
 * Tests how click actions find their handler and activity. ClickActionHandlerRegistry,
 * CommunicatorHolder and ZCommonsInit resolve a handler by module tag and fall back to the handler
 * of the app's Communicator. ActionResolver and BaseCommonsClickActionHandler.handleClick turn a
 * ContextWrapper into its underlying Activity before the handler runs. RecordingHandler records
 * the action type, activity and flow type, so each route can be checked by identity.
 */
package com.zomato.android.zcommons.init

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickActionRoutingTest {

    class RecordingHandler : BaseCommonsClickActionHandler {
        /**
         * Each entry holds the action type, the activity and the flow type of one handled click,
         * in call order.
         */
        val handled = ArrayList<Triple<String?, Activity?, FLOW_TYPE>>()
        override fun handleClickAction(actionItemData: ActionItemData?, activity: Activity?, callback: ActionItemCallback?, configData: Any?, flowType: FLOW_TYPE) {
            handled.add(Triple(actionItemData?.actionType, activity, flowType))
        }
    }

    private val appHandler = RecordingHandler()

    /**
     * Only getActionHandler and getRootLayout return values that the tests use; the other members
     * are no-ops or fixed values.
     */
    private val app = object : Communicator {
        override fun getActionHandler(): BaseCommonsClickActionHandler = appHandler
        override fun openDeeplink(context: Context, url: String) = Unit
        override fun refreshPages(action: ActionItemData, callback: ActionItemCallback?) = Unit
        override fun verifyPrimaryNumber(actionData: ActionData, activity: Activity?) = Unit
        override fun getRootLayout(): String = "Zomato"
        override fun getParserConfig(): String? = null
        override fun getLatitude(): Double = 0.0
        override fun getLongitude(): Double = 0.0
    }

    @Test
    fun aModuleTagUsesItsOwnHandlerOthersTheAppHandler() {
        // The communicator is global state, so each test sets it again. Registry entries also
        // persist between tests, which is why each test registers under its own tag.
        ZCommonsInit.communicator = app
        val payments = RecordingHandler()
        ClickActionHandlerRegistry.register("payments_routing_test", payments)

        // A registered tag resolves to its own handler, while the "Zomato" root layout and a null
        // tag both fall back to the app handler.
        assertSame(payments, CommunicatorHolder.getClickActionHandler("payments_routing_test"))
        assertSame(appHandler, ZCommonsInit.getClickActionHandler("Zomato"))
        assertSame(appHandler, ClickActionHandlerRegistry.getHandler(null))
    }

    @Test
    fun actionsGivenAContextRunOnItsActivity() {
        ZCommonsInit.communicator = app
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The wrapper is not an Activity itself; the checks below show that both calls reach the
        // activity it wraps.
        val wrapped = ContextWrapper(activity)

        ActionResolver.resolve(ActionItemData("deeplink"), context = wrapped, flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
        BaseCommonsClickActionHandler.handleClick(appHandler, ActionItemData("dismiss_page"), null, null, null, wrapped, null, null, null, null, null, 1004)

        // Both actions ran on the unwrapped activity. The resolver kept the flow type it was
        // given, and handleClick reached the handler with FLOW_TYPE_ACTION_ITEM_RESOLVER.
        assertEquals(
            listOf(
                Triple("deeplink", activity, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER),
                Triple("dismiss_page", activity, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            ),
            appHandler.handled
        )
    }
}
