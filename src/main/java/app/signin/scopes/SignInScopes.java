/*
 * Holds a shared ClientFactory created with 3. The static block builds "profile" and "email" Scope
 * objects without keeping them.
 */
package app.signin.scopes;

import clients.ClientFactory;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {

    public static final ClientFactory scopes = new ClientFactory(3);

    static {
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
