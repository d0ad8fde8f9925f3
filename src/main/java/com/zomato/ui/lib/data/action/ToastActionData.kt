package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/** The action data of a "toast" action item: the action only shows a message. */
class ToastActionData : ActionData
