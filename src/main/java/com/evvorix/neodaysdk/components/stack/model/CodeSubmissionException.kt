/*
 * Defines code-submission failures as subclasses of an abstract exception. Each subclass fetches
 * its message from NDLocalization by a fixed key when it is constructed. Each can also carry the
 * Retrofit HttpException that caused it.
 */
package com.evvorix.neodaysdk.components.stack.model

import com.evvorix.neodaysdk.components.ndlocalization.NDLocalization

import retrofit2.HttpException

abstract class CodeSubmissionException(
    message: String?,
    cause: Throwable?
): Exception(message, cause) {

    class InvalidCode(
        cause: HttpException?
    ) : CodeSubmissionException(NDLocalization.localizedString("codesubmission_error_code_invalid_text"), cause) {
        /**
         * Builds the same error with no cause attached.
         */
        constructor(): this(null)
    }

    class SomeoneElseUsedThisCode(
        cause: HttpException?
    ) : CodeSubmissionException(NDLocalization.localizedString("codesubmission_error_code_used_by_others_text"), cause) {
        constructor(): this(null)
    }

    class YouUsedThisCode(
        cause: HttpException?
    ) : CodeSubmissionException(NDLocalization.localizedString("codesubmission_error_code_used_by_self_text"), cause) {
        constructor(): this(null)
    }

    /**
     * Uses the same message key as InvalidCode, so users see identical text; callers can still
     * tell the two apart by type.
     */
    class InvalidIntention(
        cause: HttpException?
    ) : CodeSubmissionException(NDLocalization.localizedString("codesubmission_error_code_invalid_text"), cause) {
        constructor(): this(null)
    }

    class BatchNotFound(
        cause: HttpException?
    ) : CodeSubmissionException(NDLocalization.localizedString("codesubmission_error_batch_text"), cause) {
        constructor(): this(null)
    }

    companion object
}
