package com.zomato.library.paymentskit

/** The payments page client a cart is built with; the cart hands the same client to its view model. */
interface PaymentsClient
