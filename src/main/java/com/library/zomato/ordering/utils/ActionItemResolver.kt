package com.library.zomato.ordering.utils

/** The name some screens use for [ActionClickHelper]: `ActionItemResolver.resolve(data, context, flowType = ...)`. */
typealias ActionItemResolver = ActionClickHelper
