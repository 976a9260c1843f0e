/*
 * Carries no data; the shared FieldlessCreator builds it after passing over its whole frame.
 */
package app.parcel;

/**
 * Carried by CompositeB; nothing reads anything of it, so its frame is skipped whole.
 */
public final class ParcelableSpan {

    public static final FieldlessCreator CREATOR = new FieldlessCreator(ParcelableSpan::new, ParcelableSpan[]::new);
}
