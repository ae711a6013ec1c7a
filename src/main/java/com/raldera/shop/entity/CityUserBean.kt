package com.raldera.shop.entity

/**
 * One page of city service points. lnglat holds "lng,lat" as one string.
 */
data class CityUserBean(val list: List<cityUser>) {
    /**
     * Longitude comes first in lnglat, then latitude, separated by a comma.
     */
    data class cityUser(
        val name: String,
        val mobile: String,
        val address: String,
        val lnglat: String
    )
}
