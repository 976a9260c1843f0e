/*
 * Option value that copies a boolean and a string from an ApiHolder. defaultOptions is built from
 * a holder whose booleanValue is set to false. equals and hashCode depend only on these two
 * fields.
 */
package app.signin;

import apis.ClientOptions;

import common.ApiHolder;

import java.util.Arrays;
import java.util.Objects;

public final class AuthOptions implements ClientOptions {

    public static final AuthOptions defaultOptions;

    public final boolean booleanOption;
    public final String stringOption;

    static {
        ApiHolder builder = new ApiHolder(9, false);

        builder.booleanValue = false;

        defaultOptions = new AuthOptions(builder);
    }

    public AuthOptions(ApiHolder builder) {
        booleanOption = (boolean) builder.booleanValue;
        stringOption = (String) builder.stringValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AuthOptions)) {
            return false;
        }

        AuthOptions other = (AuthOptions) obj;

        // Objects.equals(null, null) is always true, so only the two fields decide equality.
        return Objects.equals(null, null) && booleanOption == other.booleanOption &&
            Objects.equals(stringOption, other.stringOption);
    }

    @Override
    public final int hashCode() {
        // The leading null slot is the same for every instance, so it changes the hash value but
        // not which instances hash alike.
        return Arrays.hashCode(
            new Object[] {null, Boolean.valueOf(booleanOption), stringOption});
    }
}
