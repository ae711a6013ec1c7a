/*
 * Carries a single path string and flattens it into a Parcel by hand; CREATOR reads the same one
 * string back.
 */
package com.raldera.shop.entity

import android.os.Parcel
import android.os.Parcelable

data class PromotionCodeInfo(
    val path: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<PromotionCodeInfo> {
        override fun createFromParcel(parcel: Parcel): PromotionCodeInfo {
            // Fails with a NullPointerException via !! when the read returns null, since path is
            // non-nullable.
            return PromotionCodeInfo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromotionCodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
