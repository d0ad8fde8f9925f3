/*
 * Turns a network Resource holding a FAQ response into a flat list of recycler-view rows, and adds
 * a few small static helpers for bundles, strings, dimensions and crop-option null checks. apply
 * walks the response results in order and maps each recognised entry type to rows: an accordion
 * snippet plus its optional separator, a section-header text row, or an optional title row
 * followed by every image-text item. Entries of any other type add nothing. The companion helpers
 * share no state with apply or with each other.
 */
package android.support.v4.media

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle

import com.application.zomato.R
import com.application.zomato.faq.helpers.GenericFaqListDeserializer
import com.application.zomato.faq.models.GenericFaqResponse
import com.application.zomato.faq.views.GenericFaqCuratorImpl
import com.application.zomato.faq.views.GenericFaqCuratorImplAddGenericSnippetSpacing
import com.application.zomato.photocake.cropper.cropimageview.CropImageView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

import kotlin.jvm.internal.Intrinsics

/**
 * The class has no fields, so one instance can serve any number of apply calls.
 */
class MediaCompatHelper() : androidx.arch.core.util.Function<Resource<GenericFaqResponse>, Any?> {

    // The arguments of these constructors are not used.
    constructor(kind: Int) : this()

    /**
     * Returns null unless status is SUCCESS, an empty list when the successful payload has no
     * results list, and otherwise the mapped rows in the same order as the results.
     */
    override fun apply(resource: Resource<GenericFaqResponse>): Any? {
        var result: Any? = null
        if (resource.status == Resource.Status.SUCCESS) {
            GenericFaqCuratorImpl()
            // A null data and a null results list both lead to the empty-list branch below.
            val results: List<GenericFaqListDeserializer.TypeData?>? = resource.data?.results
            if (results == null) {
                result = emptyList<Any>()
            } else {
                val list = ArrayList<Any>()
                for (typeData in results) {
                    // A null entry gives a null apiData, which matches none of the type checks and
                    // adds nothing.
                    val apiData: GenericFaqListDeserializer.TypeData.APIData? = typeData?.data
                    if (apiData is GenericFaqListDeserializer.AccordionSnippetType5Model) {
                        val snippetConfig: SnippetConfig? = apiData.snippetConfig
                        val snippetData: AccordionSnippetDataType5? = apiData.snippetData
                        // The snippet is changed in place: its top and bottom radius come from the
                        // config (null when there is no config), its corner radius is forced to 0,
                        // and micro side padding with base bottom padding replaces any layout
                        // config it had.
                        if (snippetData != null) {
                            snippetData.topRadius = snippetConfig?.topRadius
                            snippetData.bottomRadius = snippetConfig?.bottomradius
                            snippetData.cornerRadius = 0.0f
                            snippetData.layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_micro,
                                paddingEnd = R.dimen.sushi_spacing_micro,
                                paddingBottom = R.dimen.sushi_spacing_base,
                            )
                            list.add(snippetData)
                        }
                        // The separator is added after the snippet but does not depend on it, so
                        // an entry with a config and no snippetData still adds its separator type.
                        if (snippetConfig != null) {
                            val bottomSeparator: SnippetConfigSeparator? = snippetConfig.bottomSeparator
                            if (bottomSeparator != null) {
                                val separatorType: SnippetConfigSeparatorType? = bottomSeparator.snippetConfigSeparatorType
                                if (separatorType != null) {
                                    list.add(separatorType)
                                }
                            }
                        }
                    } else if (apiData is GenericFaqListDeserializer.TextSnippetData) {
                        val titleData: TextSnippetType1Data? = apiData.titleData
                        val textData: TextData? = titleData?.titleData
                        // A missing title still yields a header row, because a null textData is
                        // passed on as it is.
                        val zTextData = ZTextData.build(34, textData)
                        // The base spacing dimension is read in pixels on each call and used as
                        // the header's top spacing.
                        val spacingTop: Float? = ResourceUtils.getDimenPixelSize(R.dimen.sushi_spacing_base)
                        list.add(ZTextRvData(zTextData, isSectionHeader = true, spacingTop = spacingTop))
                    } else if (apiData is GenericFaqListDeserializer.ImageTextType60Model) {
                        val snippetData: SnippetItemListResponse<V2ImageTextSnippetType60Data>? = apiData.snippetData
                        // An entry with no snippet data or no items adds nothing, not even its
                        // title.
                        if (snippetData == null) {
                            continue
                        }
                        val itemList: List<V2ImageTextSnippetType60Data>? = snippetData.itemList
                        if (itemList == null || itemList.isEmpty()) {
                            continue
                        }
                        val titleData: TextData? = snippetData.titleData
                        // The title row goes before the items, and only when the title is present.
                        if (titleData != null) {
                            val alignment = titleData.alignment
                            // 8388611 is Gravity.START
                            val gravity = if (alignment != null) AtomicViewUtils.getGravity(alignment) else 8388611
                            val zTextData = ZTextData.build(25, titleData, colorAttr = Int.MIN_VALUE)
                            // The same gravity is used for text gravity and layout gravity, so a
                            // start alignment, for example, places both the text and the view at
                            // the start.
                            val layoutConfigData = LayoutConfigData(gravity = gravity, layoutGravity = gravity)
                            val itemData = ZTextViewItemData(
                                zTextData,
                                textColorAttr = android.R.attr.textColorPrimary,
                                layoutConfigData = layoutConfigData,
                            )
                            val rendererData = ZTextViewItemRendererData(itemData)
                            // Only the title row gets this spacing configuration; the items added
                            // below are not changed.
                            rendererData.spacingConfiguration = GenericFaqCuratorImplAddGenericSnippetSpacing()
                            list.add(rendererData)
                        }
                        // Items are added unchanged, in list order.
                        for (item: UniversalRvData in itemList) {
                            list.add(item)
                        }
                    }
                }
                result = list
            }
        }
        return result
    }

    companion object {

        /**
         * Looks up the dimen resource that the companion maps to the given type and returns it as
         * a pixel offset, which truncates the raw pixel value to an int.
         */
        fun dimensionPixelOffsetFor(companion: ZTextView.Companion, type: Int, resources: Resources): Int {
            return resources.getDimensionPixelOffset(companion.getDimenRes(type))
        }

        /**
         * Both pairs go into one new Bundle; if key2 equals key1, value2 replaces value1.
         */
        fun createBundle(key1: String?, value1: String?, key2: String?, value2: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key1, value1)
            bundle.putString(key2, value2)
            return bundle
        }

        /**
         * For example, text "item" with number 3 gives "item3".
         */
        fun concatWithInt(text: String, number: Int): String {
            return StringBuilder(text).append(number).toString()
        }

        /**
         * Joins the parts in order, writing any null argument as "null", and returns the builder
         * so the caller can keep appending.
         */
        fun buildDebugString(
            prefix: String,
            textData: TextData?,
            middle: String?,
            list: List<*>?,
            suffix: String?
        ): StringBuilder {
            return StringBuilder(prefix).append(textData).append(middle).append(list).append(suffix)
        }

        /**
         * Checks each value for null in parameter order and throws on the first null one, naming
         * it by the string paired with it; when all are non-null it does nothing.
         */
        fun checkCropOptions(
            cropShape: CropImageView.CropShape?,
            cropShapeName: String,
            cornerShape: CropImageView.CropCornerShape?,
            cornerShapeName: String,
            guidelines: CropImageView.Guidelines?,
            guidelinesName: String,
            scaleType: CropImageView.ScaleType?,
            scaleTypeName: String,
            title: CharSequence?,
            titleName: String,
            compressFormat: Bitmap.CompressFormat?,
            compressFormatName: String,
            requestSizeOptions: CropImageView.RequestSizeOptions?,
            requestSizeOptionsName: String,
        ) {
            Intrinsics.checkNotNullParameter(cropShape, cropShapeName)
            Intrinsics.checkNotNullParameter(cornerShape, cornerShapeName)
            Intrinsics.checkNotNullParameter(guidelines, guidelinesName)
            Intrinsics.checkNotNullParameter(scaleType, scaleTypeName)
            Intrinsics.checkNotNullParameter(title, titleName)
            Intrinsics.checkNotNullParameter(compressFormat, compressFormatName)
            Intrinsics.checkNotNullParameter(requestSizeOptions, requestSizeOptionsName)
        }

        /**
         * Appends to the given builder in place instead of returning a new one; null values appear
         * as "null".
         */
        fun appendTextData(
            str: StringBuilder,
            textData: TextData?,
            separator: String?,
            flag: Boolean?,
            suffix: String?
        ) {
            str.append(textData)
            str.append(separator)
            str.append(flag)
            str.append(suffix)
        }
    }
}
