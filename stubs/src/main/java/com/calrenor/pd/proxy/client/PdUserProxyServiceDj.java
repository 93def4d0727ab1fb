// Stands in for the client API of the party-building line systems (interface com.calrenor.pd.proxy.client.PdUserProxyServiceDj).
package com.calrenor.pd.proxy.client;

/**
 * User calls of one party-building line system.
 */
public interface PdUserProxyServiceDj extends PdUserProxy {
}
