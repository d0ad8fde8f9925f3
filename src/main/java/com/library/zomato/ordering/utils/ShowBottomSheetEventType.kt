package com.library.zomato.ordering.utils

/** EventBus key of a request to show a generic bottom sheet; the event carries its data. */
object ShowBottomSheetEventType
