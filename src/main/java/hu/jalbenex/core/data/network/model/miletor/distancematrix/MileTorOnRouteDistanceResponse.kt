package hu.jalbenex.core.data.network.model.miletor.distancematrix

/** Answer of the station distance call (MileTorApi.getStationDistance); no caller reads its fields yet. */
class MileTorOnRouteDistanceResponse
