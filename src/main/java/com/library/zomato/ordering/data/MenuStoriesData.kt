package com.library.zomato.ordering.data

import java.io.Serializable

/** The stories the menu page opens over its menu tab; its callers only pass it to the stories page. */
class MenuStoriesData : Serializable
