/*
 * Option type without state, shared through INSTANCE. Any two instances are equal and have the
 * same hash.
 */
package app.signin.scopes;

import apis.ClientOptions;

import java.util.Arrays;
import java.util.Objects;

public final class EmptyOptions implements ClientOptions {

    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyOptions)) {
            return false;
        }
        // Each term is always true, so any EmptyOptions equals any other.
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null)
            && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // The array contents never vary, so every instance returns one constant hash.
        Boolean bool = Boolean.FALSE;
        return Arrays.hashCode(
            new Object[] {bool, bool, null, bool, bool, null, null, null, null});
    }
}
