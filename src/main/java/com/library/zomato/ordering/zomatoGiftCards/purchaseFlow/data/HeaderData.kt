package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

/** The gift card purchase pages' header is the action pages' header (title, subtitle, buttons). */
typealias HeaderData = com.zomato.ui.lib.data.action.HeaderData
