/*
 * A Builder is made with the required name and an optional handle, and the caller sets the rest.
 * The constructor copies each field once and turns CharSequence fields into Strings, keeping null
 * as null. Setting the builder again afterwards does not change data already built.
 */
package com.zomato.restaurantkit.newRestaurant.data.user

/** The values of the edit-profile form, collected field by field in a [Builder]. */
class EditProfileData(builder: Builder) {
    val name: String = builder.name
    val handle: String? = builder.handle?.toString()
    val description: String? = builder.description?.toString()
    val birthday: String? = builder.birthday
    val anniversary: String? = builder.anniversary
    val gender: String? = builder.gender
    val phone: String? = builder.phone
    val email: String? = builder.email
    val city: String? = builder.city?.toString()

    class Builder(val name: String, val handle: CharSequence?) {
        var description: CharSequence? = null
        var birthday: String? = null
        var anniversary: String? = null
        var gender: String? = null
        var phone: String? = null
        var email: String? = null
        var city: CharSequence? = null
    }
}
