/*
 * A name and an optional number for kind 1. The value is a boxed Integer rather than int so that
 * it can hold null.
 */
package app.parcel;

/**
 * ParcelCreator's kind 1: a name and a value that is null when its field was absent or empty.
 */
public final class NamedInteger {

    public final String name;
    public final Integer value;

    public NamedInteger(String name, Integer value) {
        this.name = name;
        this.value = value;
    }
}
