package com.zomato.android.zcommons.loginless

/** What a logged-out user was doing when the login flow was opened, to resume it after login. */
enum class UserLoggedInAction {
    CUSTOM,
    ADD_FAVORITE
}
