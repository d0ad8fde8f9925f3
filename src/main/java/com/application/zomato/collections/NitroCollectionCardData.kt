package com.application.zomato.collections

import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData

/**
 * A small home card that stands for a user's collection: the card's fields, the [userCollection]
 * and the card's zero-based [position] in its list.
 */
class NitroCollectionCardData(
    title: String?,
    subTitle: String?,
    noOfPlaces: Int,
    imageUrl: String?,
    logoImage: String?,
    brandColor: String?,
    source: Int,
    deeplink: String?,
    val userCollection: UserCollection?,
    val position: Int
) : HomeSmallCardData(title, subTitle, noOfPlaces, imageUrl, logoImage, brandColor, source, deeplink)

/** A collection of places a user made: its id, name and type. */
data class UserCollection(
    val userCollectionId: Int,
    val collectionName: String?,
    val collectionType: String?
)
