package com.zomato.loginkit.common

/** The login kit's network helpers are the app's own (version map and the rest). */
typealias NetworkUtils = com.zomato.commons.network.utils.NetworkUtils
