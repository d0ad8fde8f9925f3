package com.calvizo.calvizoCommonsKit.utils.address.constants

/** Which screen asked the host app to pick the delivery address. */
enum class AddressSelectionType { SOURCE_FEED }
