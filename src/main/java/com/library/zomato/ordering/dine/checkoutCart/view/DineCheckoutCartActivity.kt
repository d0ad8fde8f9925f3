package com.library.zomato.ordering.dine.checkoutCart.view

import androidx.appcompat.app.AppCompatActivity

/** Stand-in (session 27): the dine-in checkout cart page; its back arrow leaves it. */
class DineCheckoutCartActivity : AppCompatActivity()
