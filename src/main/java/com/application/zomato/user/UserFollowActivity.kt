package com.application.zomato.user

/** The profile's followers/following page, under the name the profile's observer opens it by. */
typealias UserFollowActivity = FoodiesFollowActivity
