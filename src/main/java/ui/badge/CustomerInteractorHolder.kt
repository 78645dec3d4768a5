/*
 * Holds one CustomerInteractor, exposed as a read-only property.
 */
package ui.badge

import hu.jalbenex.core.domain.interactor.CustomerInteractor

internal class CustomerInteractorHolder(val customerInteractor: CustomerInteractor)
