package com.library.zomato.ordering.fullScreenVideoType1.data.models

import java.io.Serializable

/** The full-screen video page as the server sends it, handed to the page once loaded. */
class FullScreenVideoPageData : Serializable
