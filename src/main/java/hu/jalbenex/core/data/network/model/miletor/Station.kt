package hu.jalbenex.core.data.network.model.miletor

/** One station of the stations answer; distance in kilometres from the user, when known. */
data class Station(
    val id: String,
    val name: String?,
    val brand: String?,
    val address: String?,
    val city: String?,
    val gpsPosition: GpsPosition,
    val distance: Double?,
    val hasFuel: Boolean,
    val hasFreshCorner: Boolean,
    val distanceTime: String? = null,
    val openedHours: OpenedHours = OpenedHours(),
    val openingStatus: OpeningStatus? = null,
    val services: StationValues = StationValues(),
    val fuelsAndAdditives: StationValues = StationValues(),
    val company: String? = null,
    val customerCareAddress: String? = null,
    val customerCareCity: String? = null,
    val phoneNum: String? = null,
    val internationalPhoneNum: String? = null,
    val email: String? = null,
    val migrated: Boolean? = null,
    val crossBorderRegCode: String? = null,
    val availablePayAtPump: Boolean? = null,
)

/** A station's opening hours: today's, and the intervals of weekdays, Saturdays and Sundays. */
data class OpenedHours(
    val openHoursForToday: String? = null,
    val openedWeekDayList: List<String>? = null,
    val openedSaturdayList: List<String>? = null,
    val openedSundayList: List<String>? = null,
)

enum class OpeningStatus { open, closed, temporarilyClosed }

/** A station's services or fuels: each an id and its name. */
data class StationValues(val values: List<StationValue> = emptyList())

data class StationValue(val id: String, val name: String?)
