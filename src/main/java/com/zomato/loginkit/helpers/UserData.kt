package com.zomato.loginkit.helpers

/** The user a login request speaks for: the access token held and the user id. */
class UserData(val token: String?, val userId: String?)
