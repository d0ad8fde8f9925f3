package com.library.zomato.ordering.data

/** A promo card of a promo rail (v3), with the v2 card's fields. */
class MenuPromoV3Data : MenuPromoV2Data()
