package com.application.zomato.collections

/** Handles the taps of the collections list's cards through the presenter its [presenterHolder] holds. */
class CollectionsHandler(@JvmField val presenterHolder: CollectionsPresenterHolder) : CollectionsHolder.Listener
