// Stands in for the missing framework interface com.calrenor.kduck.security.RoleAccessVoter.
package com.calrenor.kduck.security;

import org.springframework.security.access.AccessDecisionVoter;

/**
 * A voter on access to a request; every bean of this type takes part in the access decision.
 */
public interface RoleAccessVoter extends AccessDecisionVoter<Object> {
}
