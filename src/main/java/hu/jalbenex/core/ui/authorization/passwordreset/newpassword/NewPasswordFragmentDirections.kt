/*
 * Holds no navigation actions; the private constructor prevents any instance.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

class NewPasswordFragmentDirections private constructor() {
  companion object
}
