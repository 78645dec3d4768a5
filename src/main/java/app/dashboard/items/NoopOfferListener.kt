/*
 * A single shared ConfigListener instance that declares no members of its own.
 */
package app.dashboard.items

import app.di.factory.ConfigListener

object NoopOfferListener : ConfigListener {
}
