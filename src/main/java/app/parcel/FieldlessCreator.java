/*
 * Builds any data-less type from a framed parcel. It reads where the object ends, then skips one
 * header and its bytes at a time until it reaches that end. It then checks that the position
 * landed exactly there and returns a fresh instance from the supplier. newArray only applies the
 * array function.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * The one creator of the types that hold no field: it skips every field of the framed object and
 * returns a new instance.
 */
public final class FieldlessCreator implements Parcelable.Creator {

    private final Supplier instances;
    private final IntFunction arrays;

    public FieldlessCreator(Supplier instances, IntFunction arrays) {
        this.instances = instances;
        this.arrays = arrays;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = FrameReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            // Each field begins with its header int, and skipField then jumps past the size that
            // the header gives.
            FrameReader.skipField(parcel, parcel.readInt());
        }
        // If the last skipped field ran past end, the position overshoots and this throws.
        FrameReader.checkEnd(parcel, end);
        return instances.get();
    }

    @Override
    public final Object[] newArray(int size) {
        return (Object[]) arrays.apply(size);
    }
}
