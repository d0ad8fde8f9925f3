package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/** One link of a quick link strip. */
class QuickNavOrderItemData
