package com.zomato.ui.atomiclib.utils

/** The list helpers of commons, under the name the atomic views import them by. */
typealias CollectionUtils = com.zomato.commons.helpers.CollectionUtils
