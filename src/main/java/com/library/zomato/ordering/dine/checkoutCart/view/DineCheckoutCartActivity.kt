package com.library.zomato.ordering.dine.checkoutCart.view

import androidx.appcompat.app.AppCompatActivity

/** The dine-in checkout cart page; its back arrow leaves it. */
class DineCheckoutCartActivity : AppCompatActivity()
