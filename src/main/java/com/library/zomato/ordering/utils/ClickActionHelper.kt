package com.library.zomato.ordering.utils

/** The name some screens use for [ActionClickHelper]: `ClickActionHelper.handleClickAction(action, context)`. */
typealias ClickActionHelper = ActionClickHelper
