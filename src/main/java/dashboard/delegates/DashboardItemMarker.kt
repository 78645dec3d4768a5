/*
 * Declares a ConfigListener implementation that adds no members of its own.
 */
package dashboard.delegates

import app.di.factory.ConfigListener

class DashboardItemMarker : ConfigListener
