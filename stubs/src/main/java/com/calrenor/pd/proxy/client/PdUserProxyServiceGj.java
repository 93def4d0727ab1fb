// Stands in for the client API of the party-building line systems (interface com.calrenor.pd.proxy.client.PdUserProxyServiceGj).
package com.calrenor.pd.proxy.client;

/**
 * User calls of one party-building line system.
 */
public interface PdUserProxyServiceGj extends PdUserProxy {
}
