package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** A value of the menu's item map that the master api may cache (see [MasterApiRepo.shouldCacheItems]). */
class ZValue : Serializable
