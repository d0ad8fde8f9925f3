package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * The floating "call server" button of a dine-in table's menu. [state] is a [CallServerStates]
 * value or the state the server's reply named; the button is activated while a call is ACTIVE.
 */
class ServerFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var state: String? = null
        private set

    fun updateState(state: String?, animate: Boolean) {
        this.state = state
        isActivated = state == CallServerStates.ACTIVE.value
        if (animate) {
            alpha = 0.5f
            animate().alpha(1f).start()
        }
    }

    /**
     * Hears the api call of [actionItemData] fired from [serverFab]: on success the button takes the
     * success state the action named, on failure it leaves ACTIVE; the reply's action then runs.
     */
    class ApiCompletionListener(
        private val actionItemData: ActionItemData,
        private val serverFab: ServerFab
    ) : ActionItemCallback {

        override fun onStarted() = Unit

        override fun onSuccess(response: ApiCallActionResponse?) {
            serverFab.updateState((actionItemData.actionData as? ApiActionDataWithState)?.successState, true)
            ActionClickHelper.handleClickAction(response?.successAction, serverFab.context)
        }

        override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
            serverFab.updateState(null, true)
            ActionClickHelper.handleClickAction(response?.failureAction, serverFab.context)
        }
    }
}
