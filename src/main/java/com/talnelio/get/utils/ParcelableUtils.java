/*
 * Turns a Parcelable into Base64 of its marshalled Parcel bytes, and turns such a string back into
 * a readable Parcel.
 */
package com.talnelio.get.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class ParcelableUtils {
    public static String parcelableToBase64(Parcelable parcelable) {
        Parcel p = Parcel.obtain();
        try {
            // 将Parcelable Object写到Parcel
            parcelable.writeToParcel(p, 0);

            // 进行Base64转码
            return Base64.encodeToString(p.marshall(), Base64.NO_PADDING | Base64.NO_WRAP);
        } finally {
            // Returns the pooled Parcel even if writing throws.
            p.recycle();
        }
    }

    /**
     * The returned Parcel is not recycled here, so the caller must recycle it.
     */
    public static Parcel base64ToParcel(String parcelableData) {
        Parcel p = Parcel.obtain();
        byte[] bytes = Base64.decode(parcelableData, Base64.NO_PADDING | Base64.NO_WRAP);
        p.unmarshall(bytes, 0, bytes.length);
        // Unmarshall leaves the position at the end, so rewind to let reads start at the first
        // byte.
        p.setDataPosition(0);
        return p;
    }
}
