package com.library.zomato.ordering.home.delightflow

import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import java.io.Serializable

/** What the delight flow page opens with: the action that opened it (its header and the post body of its page). */
data class DelightFlowInitModel(val data: OpenDelightFlowActionData?) : Serializable
