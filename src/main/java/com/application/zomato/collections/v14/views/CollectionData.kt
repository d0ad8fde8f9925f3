package com.application.zomato.collections.v14.views

/** The collection a collection's page shows, with the link that shares it. */
class CollectionData(private val collectionName: String?, private val shareUrl: String?) {
    fun getCollectionName(): String? = collectionName

    fun getShareUrl(): String? = shareUrl
}
