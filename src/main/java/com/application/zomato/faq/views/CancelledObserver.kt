package com.application.zomato.faq.views

/** The same observer as [CallbackObserver]: hands each emitted value to its callback, tagged with the caller's id. */
typealias CancelledObserver<T> = CallbackObserver<T>
