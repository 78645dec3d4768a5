package requests

import com.google.gson.annotations.SerializedName

/** Body of the user-create step of a user-profile-requirement flow: the step and its field values. */
class UPRCreateUserRequestBody(
    @SerializedName("step_id")
    val stepId: String,
    val fields: ArrayList<Any>,
)
