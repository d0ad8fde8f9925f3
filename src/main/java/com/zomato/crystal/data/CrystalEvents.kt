package com.zomato.crystal.data

/** EventBus key: the tracking page should load the order again. */
object CrystalRefreshEvent

/** EventBus key: the tracked order changed; pages that show order-dependent data refresh on it. */
object CrystalUpdateEvent

/** EventBus key: the rider was rated from the rating sheet. */
object RiderRatingEvent
