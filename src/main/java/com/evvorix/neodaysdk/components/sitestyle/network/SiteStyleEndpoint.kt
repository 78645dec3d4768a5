/*
 * Retrofit interface for site styling: fetches the font-file list, one style by id, and a font
 * file's raw bytes by id or by absolute URL.
 */
package com.evvorix.neodaysdk.components.sitestyle.network

import com.evvorix.neodaysdk.components.sitestyle.response.FontFilesResponse
import com.evvorix.neodaysdk.components.sitestyle.response.SiteStyleResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface SiteStyleEndpoint {
    @GET("api/1/site-style/font-files")
    suspend fun getFontFiles(): FontFilesResponse
    @GET("api/1/site-style/{id}")
    suspend fun getSiteStyle(@Path("id") id: String): SiteStyleResponse
    /**
     * Streaming keeps the font body unbuffered, so the caller reads the bytes from the
     * ResponseBody stream and closes it.
     */
    @GET("api/1/site-style/font-file/{id}")
    @Streaming
    suspend fun getFontFile(@Path("id") id: String): Response<ResponseBody>?
    @GET
    @Streaming
    suspend fun getFontFileByUrl(@Url url: String): Response<ResponseBody>?
}
