/*
 * Models one block of a stack instance: identity and name, a numeric value, images, transaction
 * lists and summaries, fill status and percentage, optional instruction, label and total, input
 * methods, and an optional deep link with button title. Gson uses StackInstanceBlockConverter for
 * the type, and Parcelize writes every constructor property to a Parcel. getImage selects one
 * image by its type. Equality and hashing use every property except deepLink and buttonTitle.
 */
package com.evvorix.neodaysdk.components.stack.model

import stackimage.StackBlockImageType

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stack.converters.StackInstanceBlockConverter

import kotlinx.parcelize.Parcelize

@JsonAdapter(StackInstanceBlockConverter::class)
@Parcelize
class StackInstanceBlock(
    @SerializedName("block_id")
    val blockId: String,
    val name: String,
    var value: Int = 0,
    var images: ArrayList<StackBlockImage>,
    val transactions: ArrayList<StackTransaction>,
    @SerializedName("transaction_summary")
    val transactionSummary: ArrayList<StackTransactionSummary>,
    @SerializedName("transaction_summary_all")
    val transactionSummaryAll: ArrayList<StackTransactionSummaryAll>,
    @SerializedName("can_be_full")
    var canBeFull: Boolean,
    var instruction: String? = null,
    @SerializedName("blocks_total")
    var blocksTotal: Int?,
    var label: String? = null,
    @SerializedName("is_full")
    var isFull: Boolean,
    @SerializedName("is_full_percentage")
    val isFullPercentage: Float,
    @SerializedName("input_methods")
    var inputMethods: ArrayList<StackInputMethodModel?>,
    val deepLink: DeepLink?,
    val buttonTitle: String?
) : Parcelable {
    /**
     * Returns the first image whose type matches, so later images of the same type are never
     * returned; an empty list or no match gives null.
     */
    fun getImage(imageType: StackBlockImageType): StackBlockImage? {
        return images.firstOrNull {
            it.type == imageType
        }
    }

    companion object {}

    /**
     * deepLink and buttonTitle are not compared, so two blocks that differ only in those fields
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackInstanceBlock) return false

        return blockId == other.blockId &&
                name == other.name &&
                value == other.value &&
                images == other.images &&
                transactions == other.transactions &&
                transactionSummary == other.transactionSummary &&
                transactionSummaryAll == other.transactionSummaryAll &&
                canBeFull == other.canBeFull &&
                instruction == other.instruction &&
                blocksTotal == other.blocksTotal &&
                label == other.label &&
                isFull == other.isFull &&
                isFullPercentage == other.isFullPercentage &&
                inputMethods == other.inputMethods
    }

    /**
     * Uses the same fourteen properties as equals, in the same order, with multiplier 31; value is
     * added as-is, so a running result of 1 and a value of 5 give 36. Many of these properties are
     * var, so mutating one changes the hash.
     */
    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + value
        result = 31 * result + images.hashCode()
        result = 31 * result + transactions.hashCode()
        result = 31 * result + transactionSummary.hashCode()
        result = 31 * result + transactionSummaryAll.hashCode()
        result = 31 * result + canBeFull.hashCode()
        result = 31 * result + (instruction?.hashCode() ?: 0)
        result = 31 * result + (blocksTotal?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + isFull.hashCode()
        result = 31 * result + isFullPercentage.hashCode()
        result = 31 * result + inputMethods.hashCode()
        return result
    }

}
