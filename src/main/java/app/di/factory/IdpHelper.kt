package app.di.factory

/**
 * What [IdpSignUpHelper] holds beside the language: nothing of it is read in the app's sign-in
 * flows yet, so it carries no members.
 */
class IdpHelper
