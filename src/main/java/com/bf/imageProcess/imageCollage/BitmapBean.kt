package com.bf.imageProcess.imageCollage

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A source photo of a collage, by uri or by file path. */
class BitmapBean() : Parcelable {
    var mUri: Uri? = null
    var mPath: String? = null

    constructor(parcel: Parcel) : this() {
        mUri = parcel.readParcelable(Uri::class.java.classLoader)
        mPath = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mUri, flags)
        parcel.writeString(mPath)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BitmapBean> {
        override fun createFromParcel(parcel: Parcel) = BitmapBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BitmapBean>(size)
    }
}
