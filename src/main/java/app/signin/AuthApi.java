/*
 * Builds one shared sign-in ApiHolder at class load from a new ClientToken and a ClientFactory
 * created with 2.
 */
package app.signin;

import apis.ClientToken;

import clients.ClientFactory;

import common.ApiHolder;

public abstract class AuthApi {

    public static final ApiHolder signInApi;

    static {
        ClientToken clientToken = new ClientToken();
        ClientFactory clientFactory = new ClientFactory(2);

        signInApi = new ApiHolder("Auth.GOOGLE_SIGN_IN_API", clientFactory, clientToken);
    }
}
