package hu.jalbenex.core.domain.interactor

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The station finder's filters (fuels, services). Only the instance the finder's presenter holds so
 * far: the filter calls come with the filter screen.
 */
@Singleton
class StationFilterInteractor @Inject constructor()
