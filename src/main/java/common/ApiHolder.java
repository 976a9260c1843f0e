/*
 * A plain holder of an API's description. Each constructor fills its own set of final fields and
 * sets the rest to null, 0 or false. A reader must therefore know which form it was given.
 */
package common;

import apis.ClientToken;

import clients.ClientFactory;

/**
 * Describes an API by its name, client factory and token; the (int, boolean) form holds the
 * values that options are built from.
 */
public final class ApiHolder {

    public final String name;
    public final ClientFactory clientFactory;
    public final ClientToken clientToken;
    public final int number;
    public final boolean flag;
    /**
     * These two are mutable and set by neither constructor, so they start as null until a caller
     * assigns them.
     */
    public Object booleanValue;
    public Object stringValue;

    public ApiHolder(String name, ClientFactory clientFactory, ClientToken clientToken) {
        this.name = name;
        this.clientFactory = clientFactory;
        this.clientToken = clientToken;
        this.number = 0;
        this.flag = false;
    }

    public ApiHolder(int number, boolean flag) {
        this.name = null;
        this.clientFactory = null;
        this.clientToken = null;
        this.number = number;
        this.flag = flag;
    }
}
