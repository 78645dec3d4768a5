/*
 * Exposes an error code string for implementers to supply.
 */
package app.errorfragment

interface ErrorCodeProvider {
   val errorCode: String
}
