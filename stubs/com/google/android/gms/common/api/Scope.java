// Stand-in for the sign-in service's Scope: the served play-services-basement has no Scope(String,
// int) constructor, and sign-in itself is not rebuilt here. It keeps what it is given.
package com.google.android.gms.common.api;

/**
 * The name is stored without checks, unlike the library's Scope, which rejects a null or empty
 * scope string; nor is this class Parcelable.
 */
public final class Scope {

    public final String name;
    public final int version;

    public Scope(String name, int version) {
        this.name = name;
        this.version = version;
    }
}
