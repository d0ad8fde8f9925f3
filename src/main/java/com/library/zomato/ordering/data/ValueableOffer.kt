package com.library.zomato.ordering.data

/** A flat or percentage discount on the dish: the unit price is shown struck through. */
class ValueableOffer : BaseOfferData()
