package com.application.zomato.bookmarks.views.actionsheets

/**
 * The menu page's observer of its button loader: [SwitchingObserver]'s kind 2 marks the loader
 * state on the page's image-text snippet row.
 */
typealias SheetLoaderObserver = SwitchingObserver
