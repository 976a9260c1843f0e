package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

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
        int position = a_2.Z(parcel);
        while (parcel.dataPosition() < position) {
            a_2.X(parcel, parcel.readInt());
        }
        a_2.E(parcel, position);
        return instances.get();
    }

    @Override
    public final Object[] newArray(int size) {
        return (Object[]) arrays.apply(size);
    }
}
