// Stands in for the client API of the party-building line systems (interface com.calrenor.pd.proxy.client.PdUserProxyServiceQh).
package com.calrenor.pd.proxy.client;

/**
 * User calls of one party-building line system.
 */
public interface PdUserProxyServiceQh extends PdUserProxy {
}
