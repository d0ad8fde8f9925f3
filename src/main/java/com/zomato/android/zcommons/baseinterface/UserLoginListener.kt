package com.zomato.android.zcommons.baseinterface

/** A fragment that refreshes itself once the user has logged in. */
interface UserLoginListener : UserLoggedInListener
