package com.zomato.ui.atomiclib.uitracking

/** A page response that carries tracking events for its impression. */
interface TrackingDataProvider : TrackableItem
