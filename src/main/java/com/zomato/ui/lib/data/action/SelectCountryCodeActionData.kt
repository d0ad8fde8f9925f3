package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Data of the action that opens the country code picker of a phone field. */
class SelectCountryCodeActionData : ActionData, Serializable
