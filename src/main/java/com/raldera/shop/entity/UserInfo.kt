/*
 * Holds a user's account fields and lets them travel through an Android Parcel, such as between
 * activities in an Intent. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order to build a new instance, so both lists must change together
 * whenever a field is added, removed or reordered.
 */
package com.raldera.shop.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
        var admin: Boolean = false,
        var chapterTops: List<String> = emptyList(),
        var collectIds: List<String> = ArrayList(),
        var email: String = "",
        var icon: String = "",
        var id: String = "",
        var nickname: String = "",
        var password: String = "",
        var token: String = "",
        var type: Int = 0,
        var username: String = "") :Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // admin is stored as an int, 1 for true and 0 for false; createFromParcel turns it back
        // into a Boolean by testing readInt() != 0.
        parcel.writeInt(if (this.admin) 1 else 0);
        parcel.writeStringList(this.chapterTops);
        parcel.writeStringList(this.collectIds);
        parcel.writeString(this.email);
        parcel.writeString(this.icon);
        parcel.writeString(this.id);
        parcel.writeString(this.nickname);
        parcel.writeString(this.password);
        parcel.writeString(this.token);
        parcel.writeInt(this.type);
        parcel.writeString(this.username);
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Arguments follow the write order exactly; each !! throws NullPointerException if
                // a list or string read comes back null.
                return UserInfo(
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!);
            };
            // Returns an array of size empty slots for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<UserInfo?>? {
                return arrayOfNulls(size);
            }
        };
    }

}
