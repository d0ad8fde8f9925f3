package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** Asks the pay-at-restaurant cart to reload. */
class ZomatoPayRefreshCartActionData : Serializable
