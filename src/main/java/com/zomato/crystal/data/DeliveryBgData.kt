package com.zomato.crystal.data

import java.io.Serializable

/** The background drawn behind the delivery part of the tracking page; the map view model hands it on. */
class DeliveryBgData : Serializable
