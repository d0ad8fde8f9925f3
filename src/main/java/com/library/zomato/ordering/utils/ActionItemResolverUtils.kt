package com.library.zomato.ordering.utils

/** The name the holders give [ActionClickHelper], which runs an action item. */
typealias ActionItemResolverUtils = ActionClickHelper
