/*
 * Models one stack instance with its identifiers, builder, per-block definitions, blocks, values
 * and images, several boolean flags, creation and optional expiry times, and a free-form state
 * string. The class-level JsonAdapter makes Gson hand this type to StackInstanceConverter instead
 * of mapping fields reflectively. Parcelize builds the Parcelable code from every constructor
 * property, including the mutable expires and state. The state string is parsed into a
 * StackInstanceState on demand, and the is* checks compare against that parsed value.
 */
package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.StackInstanceConverter

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@JsonAdapter(StackInstanceConverter::class)
@Parcelize
class StackInstance(
    @SerializedName("stack_instance_id")
    val stackInstanceId: String,
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("stack_id")
    val stackId: String,
    val builder: String,
    @SerializedName("block_definitions")
    val blockDefinitions: ArrayList<String>,
    val blocks: ArrayList<StackInstanceBlock>,
    @SerializedName("block_values")
    val blockValues: ArrayList<Int>,
    val active: Boolean,
    @SerializedName("is_full")
    val isFull: Boolean,
    @SerializedName("is_deletable")
    val isDeletable: Boolean,
    @SerializedName("has_expired")
    val hasExpired: Boolean,
    var expires: DateTime? = null,
    val created: DateTime,
    @SerializedName("block_images")
    val blockImages: ArrayList<String>,
    var state: String? = null
) : Parcelable {

    // Parsed from the current state string on every access; null when the state is blank.
    val instanceState: StackInstanceState?
        get() = state.takeIf { !it.isNullOrBlank() }?.run {
            // takeIf has already rejected null and blank values, so the non-null assertion runs
            // only on a string with content; a state of "  " yields null without calling invoke.
            StackInstanceState.invoke(state!!)
        }
    /**
     * Reads the parsed state, not the active flag, so the two can disagree; each of these checks
     * returns false when state is null or blank.
     */
    fun isActive() = instanceState == StackInstanceState.ACTIVE

    fun isClaimable() = instanceState == StackInstanceState.CLAIMABLE
    fun isClaimed() = instanceState == StackInstanceState.CLAIMED

    fun isDeleted() = instanceState == StackInstanceState.DELETED

    companion object {}

    /**
     * Compares all fifteen constructor properties; list fields compare element by element in
     * order, so blocks relies on StackInstanceBlock.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackInstance) return false

        return stackInstanceId == other.stackInstanceId &&
                accountId == other.accountId &&
                stackId == other.stackId &&
                builder == other.builder &&
                blockDefinitions == other.blockDefinitions &&
                blocks == other.blocks &&
                blockValues == other.blockValues &&
                active == other.active &&
                isFull == other.isFull &&
                isDeletable == other.isDeletable &&
                hasExpired == other.hasExpired &&
                expires == other.expires &&
                created == other.created &&
                blockImages == other.blockImages &&
                state == other.state
    }

    /**
     * Folds the same fields as equals with multiplier 31; a null expires or state adds 0, so a
     * running result of 2 becomes 62. Since expires and state are var, changing them after
     * insertion into a hash-based collection changes the hash.
     */
    override fun hashCode(): Int {
        var result = stackInstanceId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + stackId.hashCode()
        result = 31 * result + builder.hashCode()
        result = 31 * result + blockDefinitions.hashCode()
        result = 31 * result + blocks.hashCode()
        result = 31 * result + blockValues.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + isFull.hashCode()
        result = 31 * result + isDeletable.hashCode()
        result = 31 * result + hasExpired.hashCode()
        result = 31 * result + (expires?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + blockImages.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }
}
