package apis;

/**
 * Identifies the clients of one API; tokens are compared by identity.
 */
public final class ClientToken {
}
