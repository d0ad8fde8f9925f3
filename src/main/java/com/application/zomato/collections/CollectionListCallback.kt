package com.application.zomato.collections

import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardVM

/** The callback a collection card's view model is built with: the collections list ([holder]) it sits in. */
class CollectionListCallback(@JvmField val holder: CollectionsHolder) : HomeSmallCardVM.Callback
