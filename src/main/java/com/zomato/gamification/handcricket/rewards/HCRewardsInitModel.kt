package com.zomato.gamification.handcricket.rewards

import java.io.Serializable

/** What the rewards page opens with: its page type, which refresh actions name, and the body each load posts. */
class HCRewardsInitModel(
    val pageType: String? = null,
    var postBody: String? = null,
) : Serializable
