package com.zomato.library.paymentskit

/** The payments page client of a business cart, for the country ([countryId]) and service it serves. */
class BusinessPaymentsClient(val countryId: String, val serviceType: String?) : PaymentsClient
