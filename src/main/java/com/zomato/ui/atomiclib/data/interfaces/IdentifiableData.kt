package com.zomato.ui.atomiclib.data.interfaces

/** List data with an id by which it can be found again (to update or replace it). */
interface IdentifiableData {
    val id: String?
}
