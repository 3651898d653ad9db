/*
 * Holds one tracker status report whose fields Gson fills from the JSON keys given in each
 * SerializedName, and turns its raw readings into display values: text, Android string, color and
 * drawable resource ids, and TrackerInfoIconDetails icon/color pairs. The status color and status
 * text both start from getRealDeviceMode, so they always agree with each other. The battery
 * helpers share one voltage-to-percent curve. All properties are read-only vals and no method
 * changes state, so the helpers can be called in any order.
 */
package ee.galrazo.app.android.model

import com.google.gson.annotations.SerializedName
import ee.galrazo.app.android.R
import kotlin.math.pow
import kotlin.math.roundToInt

data class TrackerPing(
    @SerializedName("imei") val imei: String,
    @SerializedName("deviceMode") val deviceMode: String,
    @SerializedName("deviceSpeed") val deviceSpeed: Double,
    @SerializedName("accelerometer") val accelerometer: Double,
    @SerializedName("gnssSatelliteCount") val gnssSatelliteCount: Int,
    @SerializedName("gnssSatInfo") val gnssSatInfo: String,
    @SerializedName("gsmSignalStrength") val gsmSignalStrength: Int,
    @SerializedName("gsmOperator") val gsmOperator: Int,
    @SerializedName("countryCode") val countryCode: Int,
    @SerializedName("charging") val charging: Boolean,
    @SerializedName("fwVersion") val fwVersion: String,
    @SerializedName("deviceMessageHistory") val deviceMessage: List<Message>,
    @SerializedName("cellPhoneHistory") val cellPhoneHistory: List<Message>,
    @SerializedName("lastLocation") val location: PingLocation?,
    @SerializedName("lastInfoUpdatedEpoch") val lastInfoUpdatedEpoch: Long,
    @SerializedName("batteryVoltage") val batteryVoltage: Double
) {

    /**
     * One history entry; getAllMessages merges both history lists of these and orders them by
     * createdEpoch.
     */
    data class Message(val createdEpoch: Long, val message: String, val type: String)
    enum class HLTrackerStatus {
        OFF,
        IDLE,
        IDLE_TRACKING,
        SEARCHING_GPS,
        TRACKING
    }

    override fun toString(): String {
        return "HLPing(imei='$imei', deviceMode=$deviceMode, deviceSpeed=$deviceSpeed, accelerometer=$accelerometer, gnssSatelliteCount=$gnssSatelliteCount, gnssSatInfo='$gnssSatInfo', gsmSignalStrength=$gsmSignalStrength, gsmOperator=$gsmOperator, countryCode=$countryCode, charging=$charging, fwVersion='$fwVersion', deviceMessage=$deviceMessage, cellPhoneHistory=$cellPhoneHistory, location=$location, lastUpdated=$lastInfoUpdatedEpoch, batteryVoltage=$batteryVoltage)"
    }

    /**
     * Only MODE_TRACKING is ever rewritten; every other mode string, including unknown ones, is
     * returned unchanged.
     */
    fun getRealDeviceMode(): String {
        // Tracking mode while GNSS is still searching is reported as searching for GPS
        if (deviceMode == "MODE_TRACKING" && gnssSatInfo.startsWith("GNSS searching")) return "MODE_SEARCHING_GPS"

        return deviceMode
    }

    /**
     * Returns the same number as getVoltageAsPercentInt with a percent sign appended, so the two
     * must keep the same curve.
     */
    fun getVoltageAsPercentString(): String {
        val rawVoltage = batteryVoltage
        val pmax = 130
        // S-shaped curve around 3.55 V. At 3.55 V the base term is 1, giving 130 - 130/2^0.165 ≈
        // 130 - 115.95 ≈ 14. At 4.0 V it gives about 81, and at 3.0 V about 0.
        val voltage = pmax - (pmax / (1 + (rawVoltage / 3.55).pow(50)).pow(0.165))
        // The cap to 100 is applied before rounding, so the result never goes above 100.
        return (if (voltage >= 100) 100.0 else voltage).roundToInt().toString() + "%"
    }
    fun getVoltageAsPercentInt(): Int {
        val rawVoltage = batteryVoltage
        val pmax = 130
        val voltage = pmax - (pmax / (1 + (rawVoltage / 3.55).pow(50)).pow(0.165))
        return (if (voltage >= 100) 100.0 else voltage).roundToInt()
    }

    /**
     * Unknown codes map to empty strings but the comma stays. For example, 248 and 2 give
     * "Estonia, Elisa", while codes missing from both tables give ", ".
     */
    fun getOperator(): String {
        val country = when(countryCode) {
            244 -> "Finland"
            246 -> "Lithuania"
            247 -> "Latvia"
            248 -> "Estonia"
            else -> ""
        }

        val operator = when(gsmOperator) {
            0 -> ""
            1 -> "Telia"
            2 -> "Elisa"
            3 -> "Tele2"
            else -> ""
        }
        return "$country, $operator"
    }

    /**
     * Returns a string resource id, not text. Any satInfo that does not start with one of the two
     * prefixes counts as having GPS.
     */
    fun getGpsDescription(): Int {
        if (gnssSatInfo.startsWith("GNSS inactive")) return R.string.no_gps
        if (gnssSatInfo.startsWith("GNSS searching")) return R.string.searching_for_gps
        return R.string.has_gps
    }

    /**
     * Unknown modes return 0 instead of a color resource, so callers must handle 0.
     */
    fun formatDeviceStatusColor(): Int = when(getRealDeviceMode()) {
        "MODE_OFF" -> R.color.material_color_red_400
        "MODE_TRACKING" -> R.color.material_color_light_green_400
        "MODE_IDLE_TRACKING" -> R.color.material_color_deep_orange_400
        "MODE_SEARCHING_GPS" -> R.color.material_color_amber_400
        "MODE_IDLE" -> R.color.material_color_light_blue_400
        else -> 0
    }

    fun formatDeviceStatusText(): Int = when(getRealDeviceMode()) {
        "MODE_OFF" -> R.string.tracker_status_off
        "MODE_TRACKING" -> R.string.tracker_status_tracking
        "MODE_IDLE_TRACKING" -> R.string.tracker_status_idle_tracking
        "MODE_SEARCHING_GPS" -> R.string.tracker_status_gps_search
        "MODE_IDLE" -> R.string.tracker_status_idle
        else -> 0
    }

    /**
     * A device that is not charging and is at 85% or more keeps the full-battery icon set in the
     * initial value. Each branch recomputes the percentage from batteryVoltage, and the result is
     * the same every time.
     */
    fun formatBatteryIcon(): TrackerInfoIconDetails {
        var icon = R.drawable.baseline_battery_full_24
        // Red is also the final color below 10% when the device is not charging, because none of
        // the thresholds below apply then.
        var color = R.color.material_color_red_400

        if (charging) icon = R.drawable.baseline_battery_charging_full_24
        else if (getVoltageAsPercentInt() < 10) icon = R.drawable.baseline_battery_alert_24
        else if (getVoltageAsPercentInt() < 20) icon = R.drawable.baseline_battery_1_bar_24
        else if (getVoltageAsPercentInt() < 30) icon = R.drawable.baseline_battery_2_bar_24
        else if (getVoltageAsPercentInt() < 50) icon = R.drawable.baseline_battery_3_bar_24
        else if (getVoltageAsPercentInt() < 60) icon = R.drawable.baseline_battery_4_bar_24
        else if (getVoltageAsPercentInt() < 85) icon = R.drawable.baseline_battery_5_bar_24

        // While charging the color stays red
        if (!charging) {
            // These checks run from the lowest to the highest threshold, so the last one that
            // matches decides the color. For example, 55% ends green and 35% ends light green.
            if (getVoltageAsPercentInt() >= 10) color = R.color.material_color_orange_400
            if (getVoltageAsPercentInt() >= 30) color = R.color.material_color_light_green_400
            if (getVoltageAsPercentInt() >= 50) color = R.color.material_color_green_400
        }

        return TrackerInfoIconDetails(icon, color)
    }
    /**
     * The initial values match the inactive branch, so any report not searching and not fixed
     * still shows the GPS-off icon.
     */
    fun formatGpsIcon(): TrackerInfoIconDetails {
        var icon = R.drawable.baseline_gps_off_24
        var color = R.color.material_color_grey_400
        if (gnssSatInfo.startsWith("GNSS inactive")) {
            icon = R.drawable.baseline_gps_off_24
            color = R.color.material_color_grey_400
        } else if (gnssSatInfo.startsWith("GNSS searching")) {
            icon = R.drawable.baseline_gps_not_fixed_24
            color = R.color.material_color_amber_400
        } else {
            icon = R.drawable.baseline_gps_fixed_24
            color = R.color.material_color_green_400
            // A fix with fewer than 8 satellites is shown in a lighter green than a fix with 8 or
            // more.
            if (gnssSatelliteCount < 8) {
                color = R.color.material_color_light_green_400
            }
        }
        return TrackerInfoIconDetails(icon, color)
    }
    fun formatGsmIcon(): TrackerInfoIconDetails {
        var icon = R.drawable.baseline_signal_cellular_null_24
        var color = R.color.material_color_grey_400

        // The checks are cumulative in ascending order, so the highest threshold that is met
        // decides the icon. Below 10 the icon stays null and grey. The icon thresholds (10, 16,
        // 27) differ from the text bands used in getGetGsmInfo.
        if (gsmSignalStrength >= 10) {
            icon = R.drawable.baseline_signal_cellular_alt_1_bar_24
            color = R.color.material_color_blue_400
        }
        if (gsmSignalStrength >= 16) {
            icon = R.drawable.baseline_signal_cellular_alt_2_bar_24
            color = R.color.material_color_blue_400
        }
        if (gsmSignalStrength >= 27) {
            icon = R.drawable.baseline_signal_cellular_alt_24
            color = R.color.material_color_blue_400
        }
        return TrackerInfoIconDetails(icon, color)
    }
    fun formatActivityIcon(): TrackerInfoIconDetails {
        var icon = R.drawable.sleep
        var color = R.color.material_color_grey_400

        // Only exactly 0.0 counts as asleep. Any other value below 10, negative values included,
        // shows the slow icon.
        if (accelerometer == 0.0) {
            icon = R.drawable.sleep
            color = R.color.material_color_grey_400
        } else if (accelerometer < 10.0) {
            icon = R.drawable.slow
            color = R.color.material_color_amber_400
        } else if (accelerometer < 50.0) {
            icon = R.drawable.chevron_right
            color = R.color.material_color_orange_400
        } else if (accelerometer < 150.0) {
            icon = R.drawable.chevron_double_right
            color = R.color.material_color_orange_400
        } else {
            icon = R.drawable.chevron_triple_right
            color = R.color.material_color_red_400
        }
        return TrackerInfoIconDetails(icon, color)
    }

    /**
     * The bands are half-open ranges. For example, 11 gives "Good" and 27 or more gives
     * "Excellent".
     */
    fun getGetGsmInfo(): String {
        return if (gsmSignalStrength < 6) {
            "Poor"
        } else if (gsmSignalStrength < 11) {
            "Fair"
        } else if (gsmSignalStrength < 16) {
            "Good"
        } else if (gsmSignalStrength < 27) {
            "Very good"
        } else {
            "Excellent"
        }
    }

    fun getAllMessages(): List<Message> {
        // Duplicate entries are kept. Because sortedByDescending is stable, when two entries have
        // the same epoch the device message comes before the cell phone entry.
        val allMessages = deviceMessage + cellPhoneHistory
        return allMessages.sortedByDescending {
            it.createdEpoch
        }
    }
}
