package com.zomato.android.zcommons.baseinterface

/** A page that refreshes itself once the user has logged in. */
interface UserLoggedInCallBack : UserLoggedInListener
