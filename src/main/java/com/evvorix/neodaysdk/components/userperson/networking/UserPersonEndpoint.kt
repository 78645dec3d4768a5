/*
 * Retrofit call that loads the current person, parsed into PersonMe by its converter.
 */
package com.evvorix.neodaysdk.components.userperson.networking

import com.evvorix.neodaysdk.components.userperson.model.PersonMe
import retrofit2.http.GET

interface UserPersonEndpoint {
    @GET("api/1/user/person/me")
    suspend fun getUserPersonMe(): PersonMe
}
