package ui.badge

import app.subscription.CustomerInteractor

internal class CustomerInteractorHolder(val customerInteractor: CustomerInteractor)
