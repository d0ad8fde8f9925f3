package com.zomato.zdatakit.interfaces

/** An item of a user's feed (a review...). */
interface FeedData
