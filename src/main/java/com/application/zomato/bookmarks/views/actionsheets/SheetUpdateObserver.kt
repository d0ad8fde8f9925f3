package com.application.zomato.bookmarks.views.actionsheets

/**
 * The menu page's observer of single snippet updates: [EventObserver]'s kind 3 replaces the header
 * row with the updated snippet's id.
 */
typealias SheetUpdateObserver = EventObserver
