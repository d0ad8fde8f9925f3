package com.library.zomato.ordering.utils

/** The name some screens use for [ActionClickHelper]: `ActionHandler.handleAction(action, activity)`. */
typealias ActionHandler = ActionClickHelper
