package hu.jalbenex.core.data.network.model.miletor

/** Answer of the stations metadata call (MileTorApi.getMetadata); no caller reads its fields yet. */
class StationMetadata
