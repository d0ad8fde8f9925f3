package com.application.zomato.red.thankyoupage.viewholders

/** The shared click listener of these holders and pages, by the name the observers use. */
typealias ViewHolderClickListener = ThankYouClickListener
