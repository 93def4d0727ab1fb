// Stands in for the client API of the party-building line systems (interface com.calrenor.pd.proxy.client.PdUserProxyServiceTj).
package com.calrenor.pd.proxy.client;

/**
 * User calls of one party-building line system.
 */
public interface PdUserProxyServiceTj extends PdUserProxy {
}
