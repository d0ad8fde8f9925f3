package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** Asks the profile page to reload. */
class RefreshProfileData : Serializable
