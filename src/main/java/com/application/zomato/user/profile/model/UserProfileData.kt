package com.application.zomato.user.profile.model

/** The profile of a user as the profile page's parts take it: the server's profile of the user. */
typealias UserProfileData = com.application.zomato.main.UserProfile
