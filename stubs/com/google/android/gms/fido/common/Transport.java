// Replacement for play-services-fido's Transport, which no registry here serves. Its CREATOR
// reads one transport, its name as a string, per element of a typed list.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the library's Transport, an enum whose CREATOR maps the string to one of its known
 * constants, this class keeps any string in name, including null and unknown names, and does not
 * implement Parcelable.
 */
public final class Transport {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Transport(parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Transport[size];
        }
    };

    public final String name;

    public Transport(String name) {
        this.name = name;
    }
}
