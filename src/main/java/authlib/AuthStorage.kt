package authlib

/**
 * Where the auth library keeps its tokens; a missing key reads as null.
 */
interface AuthStorage {
    fun getInt(key: String, defaultValue: Int?): Int?
    fun getLong(key: String, defaultValue: Long?): Long?
    fun getString(key: String, defaultValue: String?): String?
    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)
    fun setString(key: String, value: String)
}
