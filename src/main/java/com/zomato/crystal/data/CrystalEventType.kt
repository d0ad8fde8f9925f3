package com.zomato.crystal.data

/** EventBus key of order tracking (crystal) events, e.g. an order's state changed. */
object CrystalEventType
