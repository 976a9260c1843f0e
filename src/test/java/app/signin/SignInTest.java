/*
 * Checks how the sign-in API is described: its name, its client factory's kind, a token that is
 * present, and the kind of the sign-in scopes. It also checks that AuthOptions and EmptyOptions
 * compare by value, with hashCode agreeing wherever equals holds.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import app.signin.scopes.EmptyOptions;
import app.signin.scopes.SignInScopes;

import common.ApiHolder;

import org.junit.Test;

public class SignInTest {

    @Test
    public void theSignInApiAndItsScopesAreDescribed() {
        assertEquals("Auth.GOOGLE_SIGN_IN_API", AuthApi.signInApi.name);
        assertEquals(2, AuthApi.signInApi.clientFactory.kind);
        assertNotNull(AuthApi.signInApi.clientToken);
        assertEquals(3, SignInScopes.scopes.kind);
    }

    /**
     * The ApiHolder's 9 and false are the same for every call, so only the flag and the account
     * string differ between the options compared.
     */
    private static AuthOptions options(boolean booleanValue, String stringValue) {
        ApiHolder holder = new ApiHolder(9, false);
        holder.booleanValue = booleanValue;
        holder.stringValue = stringValue;
        return new AuthOptions(holder);
    }

    @Test
    public void optionsAreEqualByTheirValues() {
        AuthOptions same = options(false, null);
        // The defaults equal options built from false and null, and changing either value breaks
        // equality.
        assertEquals(AuthOptions.defaultOptions, same);
        assertEquals(AuthOptions.defaultOptions.hashCode(), same.hashCode());
        assertNotEquals(AuthOptions.defaultOptions, options(false, "account"));
        assertNotEquals(AuthOptions.defaultOptions, options(true, null));
        assertEquals(options(true, "account"), options(true, "account"));

        assertEquals(EmptyOptions.INSTANCE, new EmptyOptions());
        assertEquals(EmptyOptions.INSTANCE.hashCode(), new EmptyOptions().hashCode());
        assertNotEquals(EmptyOptions.INSTANCE, AuthOptions.defaultOptions);
    }
}
