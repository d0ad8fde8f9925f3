package com.zomato.library.mediakit.reviews.display.view

/** The review card's actions, under the media kit's name for them. */
typealias ReviewActionListener = com.zomato.zdatakit.interfaces.ReviewActionListener
