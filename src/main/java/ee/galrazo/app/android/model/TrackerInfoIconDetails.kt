/*
 * Pairs an icon resource id with a colour resource id, both plain Ints, compared by value.
 */
package ee.galrazo.app.android.model

data class TrackerInfoIconDetails(
    val iconRes: Int,
    val colorRes: Int,
)
