package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Marks a "show similar cart" action; it runs only on the page the similar-cart event names.
 */
class ShowSimilarCartActionData : ActionData, Serializable
