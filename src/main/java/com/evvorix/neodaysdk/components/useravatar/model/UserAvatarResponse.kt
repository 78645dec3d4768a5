/*
 * Wraps the optional avatar from the avatar endpoint; Gson parses it through
 * UserAvatarResponseConverter.
 */
package com.evvorix.neodaysdk.components.useravatar.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.useravatar.model.converters.UserAvatarResponseConverter

@JsonAdapter(UserAvatarResponseConverter::class)
data class UserAvatarResponse(
   val avatar: UserAvatar?
)
