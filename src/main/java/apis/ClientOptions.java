package apis;

/**
 * The options a client of an API is built with.
 */
public interface ClientOptions {
}
