package com.application.zomato.collections

/**
 * The collections list's [presenter] (null while there is none to open a collection with) and the
 * [trackingSource] its taps are tracked under.
 */
class CollectionsPresenterHolder(@JvmField var presenter: CollectionsPresenter?, @JvmField val trackingSource: String?)
