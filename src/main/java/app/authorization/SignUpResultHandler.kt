/*
 * Handles the registration step of sign-up and binds loading-error text in list items.
 */
package app.authorization

import app.di.factory.StringResources
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.domain.model.pap.cynonor.LoadingError
import hu.jalbenex.core.ui.authorization.login.LoginViewModel
import hu.jalbenex.core.ui.authorization.login.Init as LoginIdle
import hu.jalbenex.core.ui.common.RemoteTextView

// Continues the identity-provider sign-up with the entered registration data.
fun LoginViewModel.onRegisterUserEntered(signUpInDto: IdpSignUpInDto, registerUserDto: RegisterUserDto) {
   setState(LoginIdle)
   // The registration data travels inside a copy of the sign-up DTO, so the ContinueSignUp event
   // carries both together.
   emit(LoginViewModel.ContinueSignUp(signUpInDto.copy(registerUser = registerUserDto)))
}

fun bindLoadingErrorText(textView: RemoteTextView, holder: AdapterDelegateViewHolder<LoadingError>) {
   // The text comes from the item's alert resource, resolved against the holder's context.
   val text = StringResources.resolve(holder.item.alertResource, holder.context, false)
   textView.setText(text)
}
