/*
 * Holds one latitude/longitude point and its creation epoch value, compared by value as a data
 * class.
 */
package ee.galrazo.app.android.model

data class PingLocation(
    val latitude: Double,
    val longitude: Double,
    val createdEpoch: Long,
)
