/*
 * Holds an avatar's optional media; Gson builds it only through UserAvatarConverter, named by
 * JsonAdapter.
 */
package com.evvorix.neodaysdk.components.useravatar.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import com.evvorix.neodaysdk.components.useravatar.model.converters.UserAvatarConverter

@JsonAdapter(UserAvatarConverter::class)
data class UserAvatar(
    val media: MediaType?
)
