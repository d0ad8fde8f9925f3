package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Image collection snippet type 1: one tall tile on the left taking [widthRatio] of the width
 * (half without), and up to two rows of two tiles on the right.
 */
data class ImageCollectionSnippetType1Data(
    @Expose
    @SerializedName("left_container")
    val leftContainerData: LeftContainerData? = null,
    @Expose
    @SerializedName("right_container")
    val rightContainerData: RightContainerData? = null,
    @Expose
    @SerializedName("width_ratio")
    val widthRatio: Float? = null
) : UniversalRvData, Serializable

/** The left column: a single tile. */
data class LeftContainerData(
    @Expose
    @SerializedName("container")
    val containerData: ContainerData? = null
) : Serializable

/** The right column: a top and a bottom row. */
data class RightContainerData(
    @Expose
    @SerializedName("top_container")
    val topContainerData: ContainerRowData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: ContainerRowData? = null
) : Serializable

/** A row of two tiles. */
data class ContainerRowData(
    @Expose
    @SerializedName("container_1")
    val container1Data: ContainerData? = null,
    @Expose
    @SerializedName("container_2")
    val container2Data: ContainerData? = null
) : Serializable
