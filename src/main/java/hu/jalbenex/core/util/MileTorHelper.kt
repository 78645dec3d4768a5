/*
 * Converts a nullable stations network response into the list of StationItem objects the app works
 * with, dropping stations that lack coordinates. For each remaining station it builds the
 * opening-hours texts, maps every service id to a drawable, picks fuel icons by brand and
 * assembles contact details. The only shared input is the Context, which is used solely for remote
 * string lookups, and the migration flag, which gates one field of every item.
 */
package hu.jalbenex.core.util

import android.content.Context
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.miletor.OpeningStatus
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.domain.model.FuelPriceItem
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.domain.model.OpenState
import hu.jalbenex.core.domain.model.ServiceItem
import hu.jalbenex.core.domain.model.StationInfoContacts
import hu.jalbenex.core.domain.model.StationInfoWorkingTime
import hu.jalbenex.core.domain.model.StationItem
import kotlin.math.roundToInt

/**
 * Returns null rather than an empty list when the receiver is null. A non-null response whose
 * stations all lack coordinates yields an empty list. isInMigrationProgram can only be true when
 * isMigrationChecked is true.
 */
fun StationsResponse?.toStationItems(
    isMigrationChecked: Boolean,
    context: Context
): ArrayList<StationItem>? {
    // A null receiver short-circuits before stationList is read, so callers can tell a missing
    // response apart from a response with no usable stations.
    if (this == null) return null
    // The ArrayList is presized to the full station count as an upper bound, because skipped
    // stations make the result shorter. The index passed in is the position in stationList, so
    // originalIndex can be used to find the source station again even after skips.
    return stationList.mapIndexedNotNullTo(ArrayList(stationList.size)) { index, station ->
        // Stations without coordinates are skipped, but the index still counts them
        station.gpsPosition.latitude ?: return@mapIndexedNotNullTo null
        // Only stations past both checks reach the StationItem constructor below, which receives
        // both coordinates.
        station.gpsPosition.longitude ?: return@mapIndexedNotNullTo null

        // Parsed once per station and reused for fuel icons and the brand field. Amenity icons
        // below call parseWithFallback again on the same string, which gives the same brand.
        val brand = MapBrand.parseWithFallback(station.brand)
        // distanceInMeter scales distance by 1000 and rounds, so 0.0126 becomes 12.6 and then 13,
        // and a null distance stays null. Contact address and city fall back to the station's own
        // address and city when the customer-care values are null. isInMigrationProgram treats a
        // null migrated flag as false. availablePayAtPump also defaults to false when null.
        // brandName keeps the raw brand string next to the parsed brand.
        StationItem(
            address = station.address,
            city = station.city,
            latitude = station.gpsPosition.latitude,
            longitude = station.gpsPosition.longitude,
            distanceInMeter = station.distance?.times(1000)?.roundToInt(),
            distanceText = station.distanceTime,
            openHours = station.openedHours.openHoursForToday,
            workingTime = when (station.openingStatus) {
                // A temporarily closed station shows the same fallback string for all three day
                // groups, even if hours are listed. Otherwise each day's list is joined with the
                // default ", " separator, so ["06:00-14:00", "15:00-22:00"] becomes "06:00-14:00,
                // 15:00-22:00". Only a null list falls back; an empty list yields an empty string.
                OpeningStatus.temporarilyClosed -> StationInfoWorkingTime(
                    weekDayText = getRemoteString(com.mol.melodyengine.R.string.ddsdsads, context, false),
                    saturdayText = getRemoteString(com.mol.melodyengine.R.string.ddsdsads, context, false),
                    sundayText = getRemoteString(com.mol.melodyengine.R.string.ddsdsads, context, false)
                )
                else -> StationInfoWorkingTime(
                    weekDayText = station.openedHours.openedWeekDayList?.joinToString()
                        ?: getRemoteString(com.mol.melodyengine.R.string.ddsdsads, context, false),
                    saturdayText = station.openedHours.openedSaturdayList?.joinToString()
                        ?: getRemoteString(com.mol.melodyengine.R.string.ddsdsads, context, false),
                    sundayText = station.openedHours.openedSundayList?.joinToString()
                        ?: getRemoteString(com.mol.melodyengine.R.string.ddsdsads, context, false)
                )
            },
            openState = OpenState.of(station.openingStatus),
            amenitiesSize = station.services.values.size,
            amenities = station.services.values.map {
                // Icons are chosen by an exact, case-sensitive match on the service id, which
                // matters for mixed-case ids such as "Mobile_payment_at_pump". Any unmatched id
                // still produces an item, using StationUtils.defaultServiceIcon, and the raw id
                // and name are kept unchanged. Two dispenser ids share one icon. amenitiesSize
                // above is computed from the same values collection, so it equals the length of
                // this list.
                ServiceItem(
                    id = it.id,
                    icon = when (it.id) {
                        "SUBWAY" -> R.drawable.ic_sub
                        "EVERYDAY_SHOPPING" -> when (MapBrand.parseWithFallback(station.brand)) {
                            // Everyday shopping uses the large shop icon for each of the two
                            // brands matched here. Every other brand gets the generic shop icon.
                            MapBrand.MOL -> R.drawable.ic_mol_shop
                            // This is the second brand-specific large icon. Its small counterpart
                            // is used for the plain "SHOP" id below.
                            MapBrand.INA -> R.drawable.ic_ina_shop
                            else -> R.drawable.ic_other_shop
                        }
                        "SHOP" -> when (MapBrand.parseWithFallback(station.brand)) {
                            // "SHOP" uses the small brand icons. The fallback for other brands is
                            // the same generic icon as for everyday shopping, so both ids look
                            // alike for those brands.
                            MapBrand.MOL -> R.drawable.ic_mol_shop_small
                            // Matching the branch above, this brand gets its small shop icon here
                            // and its large one for everyday shopping.
                            MapBrand.INA -> R.drawable.ic_ina_shop_small
                            else -> R.drawable.ic_other_shop
                        }
                        "PHARMACY" -> R.drawable.ic_pharmacy
                        "PICK_PACK_PONT" -> R.drawable.ic_pickup
                        "MOL_HYGI" -> R.drawable.ic_hygi_small
                        "MONEY_EXCHANGE" -> R.drawable.ic_money
                        "LOTTERY" -> R.drawable.ic_lottery
                        "LOCAL_PRODUCTS" -> R.drawable.ic_local_products
                        "LOCAL_PRODUCERS_FOOD_PROJE" -> R.drawable.ic_local_producers
                        "BUSINESS_LOUNGE" -> R.drawable.ic_lounge
                        "Mobile_payment_at_pump" -> R.drawable.ic_smartphone
                        "OUTDOOR_PAYMENT_POSSIBILITY" -> R.drawable.ic_outdoor_payment
                        "OUTDOOR_PAYMENT_NIGHT" -> R.drawable.ic_24
                        "PAY_AT_PUMP" -> R.drawable.ic_free_cashless
                        "AUTOMATIC_CAR_WASH_AVAILABLE" -> R.drawable.ic_carwash
                        "JET_WASH_AVAILABLE" -> R.drawable.ic_jet
                        "ADBLUE_DISPENSER_AVAILABLE" -> R.drawable.ic_adblue_dispenser
                        "AD_BLUE" -> R.drawable.ic_adblue
                        "FS_IS_ACCESSIBLE_FROM_BOTH" -> R.drawable.ic_road_side
                        "ACC_RECEIPT" -> R.drawable.ic_accurateq
                        "HOOVER" -> R.drawable.ic_hoover
                        "INTERNET_WIFI" -> R.drawable.ic_wifi
                        "LUBRICANT" -> R.drawable.ic_oil
                        "BIKEPOINT" -> R.drawable.ic_bike
                        "FRESH_CORNER_CAFE" -> R.drawable.ic_fresh_corner_cafe
                        "FRESH_CORNER" -> R.drawable.ic_new
                        "FRESH_CORNER_DRIVE" -> R.drawable.ic_fresh_corner_drive
                        "EXHAUST_OIL_RECEIPT" -> R.drawable.ic_waste_oil
                        "FAMILY_TOILET" -> R.drawable.ic_family
                        "FAMILY_FITTNESS_PARK" -> R.drawable.ic_family_park
                        "FOTOMAT" -> R.drawable.ic_fotomat
                        "DISABLED_TOILET" -> R.drawable.ic_disabled
                        "PAYMENT_TOILET" -> R.drawable.ic_toilet
                        "TRUCK_FRIENDLY" -> R.drawable.ic_truck
                        "TRUCK_PARK" -> R.drawable.ic_truck_park
                        "MOTORBIKE_PARKING" -> R.drawable.ic_motor_parking
                        "OUTD_CHILDREN_PLAYGROUND" -> R.drawable.ic_playground
                        "ELECTRONIC_VEHICLE_CHARGER" -> R.drawable.ic_charge
                        "DOG_FRIENDLY" -> R.drawable.ic_dog
                        "DOG_WASH" -> R.drawable.ic_dog_wash
                        "DOG_CHIP_READER_PLACE_FRE" -> R.drawable.ic_dog_chip_reader
                        "COOLANT_TESTER" -> R.drawable.ic_coolant
                        "INSURANCE" -> R.drawable.ic_insurance
                        "CYLINDER_PB_GAS" -> R.drawable.ic_cylinder_propane_butane_gas
                        "GRILL_CYLINDER_GAS" -> R.drawable.ic_grill_cylinder_gas
                        "HUNGARIAN_MOTORWAY_VIGNETTE" -> R.drawable.ic_vignette
                        "SLOVAK_MOTORWAY_VIGNETTE" -> R.drawable.ic_vignette_sk
                        "ROMANIAN_ROAD_VIGNETTE" -> R.drawable.ic_vignette_ro
                        "CZECH_MOTORWAY_VIGNETTE" -> R.drawable.ic_vignette_cz
                        "SWISS_MOTORWAY_VIGNETTE" -> R.drawable.ic_vignette_ch
                        "AUSTRIAN_MOTORWAY_VIGNETTE" -> R.drawable.ic_vignette_at
                        "GERMAN_MOTORWAY_VIGNETTE" -> R.drawable.ic_vignette_de
                        "SLOVENIAN_MOTORWAY_VIGNETT" -> R.drawable.ic_vignette_si
                        "POLISH_MOTORWAY_VIGNETTE" -> R.drawable.ic_vignette_pl
                        "ENP" -> R.drawable.ic_enp
                        "HOT_DOG" -> R.drawable.ic_hot_dog
                        "ONE_COURSE_DISH" -> R.drawable.ic_soup
                        "SELF_SERVICE_COFFEE" -> R.drawable.ic_coffee_small
                        "COFFEE" -> R.drawable.ic_coffee
                        "BARISTA_COFFEE" -> R.drawable.ic_barista_coffee
                        "REPONT" -> R.drawable.ic_repont
                        "POSTAPONT" -> R.drawable.ic_postapont
                        "BIG_ENOUGH_TO_FIT_A_TRUCK" -> R.drawable.ic_big_enough
                        "INDOOR_KIDS_CORNER" -> R.drawable.ic_indoor_kids_corner
                        "FRESH_SANDWICH" -> R.drawable.ic_fresh_snadwich
                        "HAMBURGER" -> R.drawable.ic_hamburger
                        "PIZZA" -> R.drawable.ic_pizza
                        "PIZZA_WRAP" -> R.drawable.ic_roller
                        "PRE_PACKED_SANDWICH" -> R.drawable.ic_home
                        "TOLL_TERMINAL" -> R.drawable.ic_route_system
                        "DISABLED_ROOM" -> R.drawable.ic_disability_small
                        "SHOWER_ROOM" -> R.drawable.ic_shower
                        "CHICKEN_ROLL" -> R.drawable.ic_chicken
                        "BIKE_TOOLKIT" -> R.drawable.ic_toolkit
                        "RESTAURANT" -> R.drawable.ic_restaurant
                        "BIKE_WASH" -> R.drawable.ic_cleaning
                        "SCREENWASH_VIA_DISPENSER", "NR_WINDFLUID_DISPENSER" -> R.drawable.ic_dicpenser
                        "SOUP" -> R.drawable.ic_soup_small
                        "BAKERY" -> R.drawable.ic_bakery
                        "USED_COOKING_OIL" -> R.drawable.ic_frying_oil
                        "TOYS_AVAILABLE" -> R.drawable.ic_toys
                        "VENDING_MACHINE" -> R.drawable.ic_vending_machine
                        "WESTERN_UNION_MONEY_TRANSFER" -> R.drawable.ic_western
                        "PUMP" -> R.drawable.ic_pump
                        "BIKE_REST" -> R.drawable.biker_rest
                        "BIKE_PRODUCTS" -> R.drawable.bike_products
                        "TOAST" -> R.drawable.toast
                        "HIGH_SPEED_PUMP" -> R.drawable.ic_high_speed_pump
                        "PANINI" -> R.drawable.ic_panini
                        "DIAPER_CHANGING_PAD" -> R.drawable.ic_diaper_changing_pad
                        "EURO_PAYMENT_ACCEPTANCE" -> R.drawable.ic_euro_payment
                        "DEFIBRILLATOR_AED" -> R.drawable.ic_defibrillator
                        else -> StationUtils.defaultServiceIcon
                    },
                    description = it.name
                )
            },
            fuelsAndAdditives = station.fuelsAndAdditives.values.map {
                // The icon and name are passed positionally, icon first. The icon comes from
                // StationUtils.getFuelIcon, which receives both the fuel id and the brand parsed
                // once above. The resulting list follows the iteration order of
                // fuelsAndAdditives.values.
                FuelPriceItem(
                    StationUtils.getFuelIcon(it.id, brand = brand),
                    it.name
                )
            },
            contacts = StationInfoContacts(
                companyName = station.company,
                address = station.customerCareAddress ?: station.address,
                city = station.customerCareCity ?: station.city,
                phoneNumber = station.phoneNum,
                internationalPhoneNumber = station.internationalPhoneNum,
                email = station.email
            ),
            originalIndex = index,
            brand = brand,
            brandName = station.brand,
            isInMigrationProgram = isMigrationChecked && station.migrated == true,
            id = station.id,
            crossBorderRegCode = station.crossBorderRegCode,
            availablePayAtPump = station.availablePayAtPump ?: false,
            name = station.name,
            hasFuel = station.hasFuel, hasFreshCorner = station.hasFreshCorner
        )
    }
}
