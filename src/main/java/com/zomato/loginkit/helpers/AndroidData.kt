package com.zomato.loginkit.helpers

/** The device a login request comes from: its push token and whether pushes are enabled. */
class AndroidData(val token: String?, val isEnabled: Boolean)
