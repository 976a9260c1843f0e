/*
 * Holds only an int kind that selects which client is built.
 */
package clients;

/**
 * Builds the clients of one API; kind selects which, as in ParcelCreator.
 */
public final class ClientFactory {

    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
