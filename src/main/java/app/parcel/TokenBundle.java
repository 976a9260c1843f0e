/*
 * A name, a byte array and a list of Transport items for kind 0. The list is untyped and stored as
 * passed.
 */
package app.parcel;

import java.util.ArrayList;

/**
 * ParcelCreator's kind 0: a name, its bytes and the transports read with Transport.CREATOR.
 */
public final class TokenBundle {

    public final String name;
    public final byte[] bytes;
    public final ArrayList transports;

    public TokenBundle(String name, byte[] bytes, ArrayList transports) {
        this.name = name;
        this.bytes = bytes;
        this.transports = transports;
    }
}
