package com.brilabex.lib.auth

/**
 * Why the auth library could not give headers or signed the user out.
 */
enum class ErrorCode {
    NetworkError,
    Unauthorized,
    ServerError,
    InvalidResponse
}
