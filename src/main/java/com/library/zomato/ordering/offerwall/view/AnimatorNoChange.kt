package com.library.zomato.ordering.offerwall.view

import androidx.recyclerview.widget.DefaultItemAnimator

/** The promo list's item animator; the page turns its change animations off. */
class AnimatorNoChange : DefaultItemAnimator()
