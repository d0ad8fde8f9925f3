package com.library.zomato.ordering.data

import java.io.Serializable

/** The buttons at the bottom of the menu page; its callers only pass them to the menu fragment. */
class BottomButtons : Serializable
