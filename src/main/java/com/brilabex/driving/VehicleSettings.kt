/*
 * Immutable vehicle description that can only be made through its Builder, since the constructor
 * is private. saveToPrefs writes every field to a private SharedPreferences file and then
 * publishes the instance through ObservableVehicleSettings. createFromPrefs reads that file back
 * into a Builder, field by field, so a missing key keeps the Builder's default. Enum fields are
 * saved as ordinals and decoded through fromInt. The keys and file name in the companion are the
 * only link between saving and loading, so both sides must keep using the same constants.
 */
package com.brilabex.driving

import android.content.Context

class VehicleSettings private constructor(
    val vehicleId: String?,
    val vehicleType: VehicleType,
    val fuelType: FuelType,
    val weightKg: Int,
    val lengthMm: Int,
    val heightMm: Int,
    val trailers: Int,
    val axles: Int,
    val maxSpeedKph: Int,
    val hazmat: Boolean
) {

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * createFromPrefs call made right after this already sees the new values.
     */
    internal fun saveToPrefs(context: Context) {

        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(PREF_VEHICLE_ID, vehicleId)
            .putInt(PREF_VEHICLE_TYPE, vehicleType.ordinal)
            .putInt(PREF_FUEL_TYPE, fuelType.ordinal)
            .putInt(PREF_VEHICLE_WEIGHT_KG, weightKg)
            .putInt(PREF_VEHICLE_LENGTH_MM, lengthMm)
            .putInt(PREF_VEHICLE_HEIGHT_MM, heightMm)
            .putInt(PREF_VEHICLE_TRAILERS, trailers)
            .putInt(PREF_VEHICLE_AXLES, axles)
            .putInt(PREF_VEHICLE_MAX_SPEED_KPH, maxSpeedKph)
            .putBoolean(PREF_VEHICLE_HAZMAT, hazmat)
            .apply()

        // Runs after the edit is applied, so observers that reload from preferences get the values
        // just written; notification happens on the calling thread.
        ObservableVehicleSettings.setValue(this)
    }

    /**
     * Mutable builder; apart from the vehicleId length check, no setter validates its input, so
     * negative sizes or speeds pass through to build().
     */
    class Builder {
        /**
         * These initial values are what build() uses for any field never set: null id, NotSet
         * enums, zero numbers and false.
         */
        private var vehicleId: String? = null
        private var vehicleType: VehicleType = VehicleType.NotSet
        private var fuelType: FuelType = FuelType.NotSet
        private var weightKg: Int = 0
        private var lengthMm: Int = 0
        private var heightMm: Int = 0
        private var trailers: Int = 0
        private var axles: Int = 0
        private var maxSpeedKph: Int = 0
        private var hazmat: Boolean = false

        @Suppress("unused")
        fun vehicleId(vehicleId: String?): Builder {
            // Null is accepted and clears the id; an id of 513 characters throws, and the
            // previously set id is kept.
            if (vehicleId != null && vehicleId.length > MAX_VEHICLE_ID_LENGTH) {
                throw IllegalArgumentException("VehicleId length must be <= $MAX_VEHICLE_ID_LENGTH")
            } else {
                this.vehicleId = vehicleId
            }
            return this
        }

        @Suppress("unused")
        fun vehicleType(vehicleType: VehicleType): Builder {
            this.vehicleType = vehicleType
            return this
        }

        @Suppress("unused")
        fun fuelType(fuelType: FuelType): Builder {
            this.fuelType = fuelType
            return this
        }

        @Suppress("unused")
        fun weightKg(weightKg: Int): Builder {
            this.weightKg = weightKg
            return this
        }

        @Suppress("unused")
        fun lengthMm(lengthMm: Int): Builder {
            this.lengthMm = lengthMm
            return this
        }

        @Suppress("unused")
        fun heightMm(heightMm: Int): Builder {
            this.heightMm = heightMm
            return this
        }

        @Suppress("unused")
        fun trailers(trailers: Int): Builder {
            this.trailers = trailers
            return this
        }

        @Suppress("unused")
        fun axles(axles: Int): Builder {
            this.axles = axles
            return this
        }

        @Suppress("unused")
        fun maxSpeedKph(maxSpeedKph: Int): Builder {
            this.maxSpeedKph = maxSpeedKph
            return this
        }

        @Suppress("unused")
        fun hazmat(hazmat: Boolean): Builder {
            this.hazmat = hazmat
            return this
        }

        /**
         * Copies every field from an existing instance so a caller can change just a few; setters
         * called afterwards override the copied values.
         */
        @Suppress("unused")
        fun vehicleSettings(vehicleSettings: VehicleSettings): Builder {
            vehicleId = vehicleSettings.vehicleId
            vehicleType = vehicleSettings.vehicleType
            fuelType = vehicleSettings.fuelType
            weightKg = vehicleSettings.weightKg
            lengthMm = vehicleSettings.lengthMm
            heightMm = vehicleSettings.heightMm
            trailers = vehicleSettings.trailers
            axles = vehicleSettings.axles
            maxSpeedKph = vehicleSettings.maxSpeedKph
            hazmat = vehicleSettings.hazmat

            return this
        }

        @Suppress("unused")
        fun build(): VehicleSettings {
            return VehicleSettings(
                vehicleId,
                vehicleType,
                fuelType,
                weightKg,
                lengthMm,
                heightMm,
                trailers,
                axles,
                maxSpeedKph,
                hazmat
            )
        }
    }

    companion object {

        /**
         * Renaming this file name or any key below would make createFromPrefs miss earlier saved
         * values and fall back to Builder defaults.
         */
        private const val SHARED_PREFS_NAME = "VehicleSettings"

        private const val PREF_VEHICLE_ID = "VehicleId"

        private const val PREF_VEHICLE_TYPE = "VehicleType"

        private const val PREF_FUEL_TYPE = "VehicleFuelType"

        private const val PREF_VEHICLE_WEIGHT_KG = "VehicleWeight"

        private const val PREF_VEHICLE_LENGTH_MM = "VehicleLength"

        private const val PREF_VEHICLE_HEIGHT_MM = "VehicleHeight"

        private const val PREF_VEHICLE_TRAILERS = "VehicleTrailers"

        private const val PREF_VEHICLE_AXLES = "VehicleAxles"

        private const val PREF_VEHICLE_MAX_SPEED_KPH = "VehicleMaxSpeed"

        private const val PREF_VEHICLE_HAZMAT = "VehicleHazmat"

        /**
         * Counted in characters by String.length.
         */
        private const val MAX_VEHICLE_ID_LENGTH = 512

        /**
         * Each key is read only if present, so an empty or missing file yields a VehicleSettings
         * with all Builder defaults.
         */
        internal fun createFromPrefs(context: Context): VehicleSettings {

            val vehicleSettingsBuilder = Builder()

            val vehicleSettingsSharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_ID)) {
                // The stored id goes through the same length check as callers' ids, so an id
                // longer than 512 would throw here.
                vehicleSettingsBuilder.vehicleId(vehicleSettingsSharedPreferences.getString(PREF_VEHICLE_ID, null))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_TYPE)) {
                // An ordinal outside the range of VehicleType entries decodes to NotSet instead of
                // failing.
                vehicleSettingsBuilder.vehicleType(VehicleType.fromInt(vehicleSettingsSharedPreferences.getInt(PREF_VEHICLE_TYPE, VehicleType.NotSet.ordinal)))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_FUEL_TYPE)) {
                vehicleSettingsBuilder.fuelType(FuelType.fromInt(vehicleSettingsSharedPreferences.getInt(PREF_FUEL_TYPE, FuelType.NotSet.ordinal)))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_WEIGHT_KG)) {
                // The default of 0 passed to getInt is never used, since the key is checked first;
                // the same holds for the reads below.
                vehicleSettingsBuilder.weightKg(vehicleSettingsSharedPreferences.getInt(PREF_VEHICLE_WEIGHT_KG, 0))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_LENGTH_MM)) {
                vehicleSettingsBuilder.lengthMm(vehicleSettingsSharedPreferences.getInt(PREF_VEHICLE_LENGTH_MM, 0))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_HEIGHT_MM)) {
                vehicleSettingsBuilder.heightMm(vehicleSettingsSharedPreferences.getInt(PREF_VEHICLE_HEIGHT_MM, 0))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_TRAILERS)) {
                vehicleSettingsBuilder.trailers(vehicleSettingsSharedPreferences.getInt(PREF_VEHICLE_TRAILERS, 0))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_AXLES)) {
                vehicleSettingsBuilder.axles(vehicleSettingsSharedPreferences.getInt(PREF_VEHICLE_AXLES, 0))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_MAX_SPEED_KPH)) {
                vehicleSettingsBuilder.maxSpeedKph(vehicleSettingsSharedPreferences.getInt(PREF_VEHICLE_MAX_SPEED_KPH, 0))
            }

            if (vehicleSettingsSharedPreferences.contains(PREF_VEHICLE_HAZMAT)) {
                // Read with getBoolean because saveToPrefs stores this key with putBoolean.
                vehicleSettingsBuilder.hazmat(vehicleSettingsSharedPreferences.getBoolean(PREF_VEHICLE_HAZMAT, false))
            }

            return vehicleSettingsBuilder.build()
        }
    }
}
