package com.library.zomato.ordering.menucart.views

/** An activity hosting the cart sheet that takes part in closing it. */
interface CloseCartFragmentActions
