/*
 * Holds one path string and makes it Parcelable by hand: writeToParcel writes only that string,
 * and CREATOR rebuilds the object from it.
 */
package com.raldera.shop.entity

import android.os.Parcel
import android.os.Parcelable

data class PromotionCodeBean(
    val path: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<PromotionCodeBean> {
        override fun createFromParcel(parcel: Parcel): PromotionCodeBean {
            // The read must mirror writeToParcel's single string; !! throws if the parcel yields
            // null there.
            return PromotionCodeBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromotionCodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
