package com.brilabex.driving.core.report

import com.brilabex.driving.core.common.Utils

import dy.a_2
import dy.i_2
import dy.j_2
import dy.o_2

import okhttp3.q_2

import yx.b_2

internal interface ReportingApi {

    /**
     * tripHash goes out as a request header, not in the body. Each call sends the userAgent
     * default from Utils.userAgent, so a value set later is picked up.
     */
    @o_2("api/v3/trip/save")
    fun sendTrip(
        @j_2 authHeaders: Map<String, String>,
        @i_2("X-REQ-CHCK") tripHash: String,
        @i_2("X-EXTERNAL-USER-ID") userId: String,
        @i_2("X-EXTERNAL-USER-TYPE") userType: String,
        @i_2("User-Agent") userAgent: String = Utils.userAgent,
        @a_2 jsonFile: q_2
    ): b_2<SendReportResponse>
}
