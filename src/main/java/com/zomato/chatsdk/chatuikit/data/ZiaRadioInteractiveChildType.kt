/*
 * Radio variant of ZiaInteractiveType whose type defaults to radio. It is a plain class, not a
 * data class, so two instances are equal only if they are the same object.
 */
package com.zomato.chatsdk.chatuikit.data

class ZiaRadioInteractiveChildType (override val type: String = radio) : ZiaInteractiveType(type)
