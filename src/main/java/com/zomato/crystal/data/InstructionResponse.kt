/*
 * Declares an empty serializable response type with no fields or methods.
 */
package com.zomato.crystal.data

import java.io.Serializable

class InstructionResponse : Serializable
