package com.zomato.library.locations.share

/**
 * The one repository every shared-address screen uses.
 */
object SaveSharedAddressRepoProvider {
    var repo: SaveSharedAddressRepo? = null
}
