package com.library.zomato.ordering.menucart.helpers

/** The load state of a customisation page: loading, loaded or failed. */
enum class CustomisationsProgressState { PROGRESS, READY, ERROR }
