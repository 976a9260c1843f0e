/*
 * Groups twelve parcel values as kind 15. NamedString, ListHolderB, BooleanHolder and TextHolder
 * carry data built by ParcelCreator. EmptyHolder's one field is dropped. The other seven types
 * hold nothing: FieldlessCreator only moves past their frames. The constructor stores every part
 * as passed and checks none.
 */
package app.parcel;

/**
 * ParcelCreator's kind 15.
 */
public final class CompositeB {

    /**
     * ParcelCreator's default kind, used for any kind number it does not list.
     */
    public final NamedString namedString;
    public final ListHolderB listHolderB;
    public final BooleanHolder booleanHolder;
    /**
     * This field, metaHolder, extraHolder, flagHolder, attachmentSet, parcelableHolder and
     * parcelableSpan hold no data, so only their presence can matter.
     */
    public final LocationHolder locationHolder;
    public final MetaHolder metaHolder;
    public final ExtraHolder extraHolder;
    public final EmptyHolder emptyHolder;
    public final FlagHolder flagHolder;
    public final AttachmentSet attachmentSet;
    public final ParcelableHolder parcelableHolder;
    public final TextHolder textHolder;
    public final ParcelableSpan parcelableSpan;

    public CompositeB(NamedString namedString, ListHolderB listHolderB, BooleanHolder booleanHolder, LocationHolder locationHolder, MetaHolder metaHolder, ExtraHolder extraHolder, EmptyHolder emptyHolder, FlagHolder flagHolder, AttachmentSet attachmentSet, ParcelableHolder parcelableHolder, TextHolder textHolder, ParcelableSpan parcelableSpan) {
        this.namedString = namedString;
        this.listHolderB = listHolderB;
        this.booleanHolder = booleanHolder;
        this.locationHolder = locationHolder;
        this.metaHolder = metaHolder;
        this.extraHolder = extraHolder;
        this.emptyHolder = emptyHolder;
        this.flagHolder = flagHolder;
        this.attachmentSet = attachmentSet;
        this.parcelableHolder = parcelableHolder;
        this.textHolder = textHolder;
        this.parcelableSpan = parcelableSpan;
    }
}
