/*
 * Renders up to five image-and-title tiles: one left tile beside a right area split into a top and
 * a bottom row of two tiles each. The two init blocks inflate the layout and wire the click
 * listeners once. setData then shows or hides each tile, binds its image, title and corners, and
 * moves two guidelines to size the columns and rows. Clicks read whatever data is currently bound,
 * so rebinding needs no new listeners.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setMargins0
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setZTextWithUpdatedConfig
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZImageCollectionSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageCollectionSnippetType1Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ImageCollectionSnippetType1Data> {

    companion object {
        const val TYPE_ID = 0
    }
    
    init {
        // Inflation has to happen in this first init block, because property initializers and init
        // blocks run in declaration order, and the findViewById calls below would otherwise find
        // no views and fail for their non-null types.
        LayoutInflater.from(context).inflate(
            R.layout.layout_image_text_collection_type_1,
            this
        )
        // The snippet fills its parent's width and takes the height of its content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
    
    /**
     * Gap applied around the top-left tile in setData.
     */
    private val microSpacing = getDimenPixelOffset(R.dimen.sushi_spacing_micro, context)
    /**
     * Last value passed to setData, including null; the click listeners read it at tap time.
     */
    var data: ImageCollectionSnippetType1Data? = null
        private set
    /**
     * Fallback position for the vertical guideline, also reused as the halfway point of the
     * horizontal guideline when a bottom row shows.
     */
    private val defaultWidthRatio = 0.5f
    
    private val leftContainer: ConstraintLayout = findViewById(R.id.left_container)
    /**
     * Despite the name, this tile and the three after it sit in the right area: top or bottom
     * picks the row, and left or right picks container1Data or container2Data.
     */
    private val topLeftContainer: ConstraintLayout = findViewById(R.id.top_left_container)
    private val bottomLeftContainer: ConstraintLayout = findViewById(R.id.bottom_left_container)
    private val topRightContainer: ConstraintLayout = findViewById(R.id.top_right_container)
    private val bottomRightContainer: ConstraintLayout = findViewById(R.id.bottom_right_container)
    private val verticalGuideline: Guideline = findViewById(R.id.vertical_guideline)
    private val horizontalGuideline: Guideline = findViewById(R.id.horizontal_guideline)
    
    
    init {
        // Each listener forwards the clickAction of the ContainerData that setData maps to its
        // tile, and the trailing lambda hands that same ContainerData to setClickListenerWithData;
        // a tile with no data reports null.
        setClickListenerWithData(View.OnClickListener {
            interaction?.onZImageCollectionSnippetType1ContainerClicked(data?.leftContainerData?.containerData?.clickAction)
        }, leftContainer) {
            data?.leftContainerData?.containerData
        }
        setClickListenerWithData(View.OnClickListener {
            interaction?.onZImageCollectionSnippetType1ContainerClicked(data?.rightContainerData?.topContainerData?.container1Data?.clickAction)
        }, topLeftContainer) {
            data?.rightContainerData?.topContainerData?.container1Data
        }
        setClickListenerWithData(View.OnClickListener {
            interaction?.onZImageCollectionSnippetType1ContainerClicked(data?.rightContainerData?.bottomContainerData?.container1Data?.clickAction)
        }, bottomLeftContainer) {
            data?.rightContainerData?.bottomContainerData?.container1Data
        }
        setClickListenerWithData(View.OnClickListener {
            interaction?.onZImageCollectionSnippetType1ContainerClicked(data?.rightContainerData?.topContainerData?.container2Data?.clickAction)
        }, topRightContainer) {
            data?.rightContainerData?.topContainerData?.container2Data
        }
        setClickListenerWithData(View.OnClickListener {
            interaction?.onZImageCollectionSnippetType1ContainerClicked(data?.rightContainerData?.bottomContainerData?.container2Data?.clickAction)
        }, bottomRightContainer) {
            data?.rightContainerData?.bottomContainerData?.container2Data
        }
    }
    
    override fun setData(data: ImageCollectionSnippetType1Data?) {
        this.data = data
        // Null data is stored but returns before any view changes, so the previous bind stays on
        // screen; otherwise the vertical guideline goes to widthRatio, e.g. 0.6 places it at 60%
        // of the width, with 0.5 when unset.
        data ?: return
        
        // Width ratio
        verticalGuideline.setGuidelinePercent(data.widthRatio ?: defaultWidthRatio)
        
        // Left container
        data.leftContainerData?.containerData?.let {
            // The elvis branch runs only when the tile's data is null, since let returns the
            // non-null Unit result of bindContainer; a tile without data becomes GONE, and one
            // with data is made VISIBLE again after any earlier hide.
            leftContainer.visibility = View.VISIBLE
            bindContainer(leftContainer, it)
        } ?: run { leftContainer.visibility = View.GONE }
        
        // Top left container
        data.rightContainerData?.topContainerData?.container1Data?.let {
            topLeftContainer.visibility = View.VISIBLE
            bindContainer(topLeftContainer, it)
        } ?: run { topLeftContainer.visibility = View.GONE }
        
        // Top right container
        data.rightContainerData?.topContainerData?.container2Data?.let {
            topRightContainer.visibility = View.VISIBLE
            bindContainer(topRightContainer, it)
        } ?: run { topRightContainer.visibility = View.GONE }
        
        // Bottom left container
        data.rightContainerData?.bottomContainerData?.container1Data?.let {
            bottomLeftContainer.visibility = View.VISIBLE
            bindContainer(bottomLeftContainer, it)
        } ?: run { bottomLeftContainer.visibility = View.GONE }
        
        // Bottom right container
        data.rightContainerData?.bottomContainerData?.container2Data?.let {
            bottomRightContainer.visibility = View.VISIBLE
            bindContainer(bottomRightContainer, it)
        } ?: run { bottomRightContainer.visibility = View.GONE }
        
        // The visibility set just above decides the rows: with either bottom tile shown, the
        // horizontal guideline sits at 0.5 and the top-left tile gets microSpacing as its last
        // margin. Otherwise the guideline moves to 1f, the bottom edge, and that margin drops to
        // 0.
        if(bottomLeftContainer.visibility == View.VISIBLE || bottomRightContainer.visibility == View.VISIBLE) {
            horizontalGuideline.setGuidelinePercent(defaultWidthRatio)
            topLeftContainer.setMargins0(microSpacing, null,null, microSpacing)
        } else {
            horizontalGuideline.setGuidelinePercent(1f)
            topLeftContainer.setMargins0(microSpacing, null,null, 0)
        }
        
    }
    
    /**
     * Looks up the title and image by id inside the given container, because every tile reuses the
     * same child ids. The title is forced to white, and the corner radius is cornerRadius
     * converted to pixels or, when absent, the sushi_spacing_extra dimension.
     */
    private fun bindContainer(view: ConstraintLayout, data: ContainerData) {
        view.findViewById<ZTextView>(R.id.title).setZTextWithUpdatedConfig(
            ZTextData.Companion.create(42, data.titleData, textColorRes = R.color.sushi_white)
        )
        view.findViewById<ImageView>(R.id.image).loadImage(data.imageData, null)
        setRoundedCorners(data.cornerRadius?.toPx() ?: context.resources.getDimension(R.dimen.sushi_spacing_extra), 0, view)
    }
}
