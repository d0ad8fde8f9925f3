package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** Asks the maps page to reload. */
class RefreshMapsPageData : Serializable
