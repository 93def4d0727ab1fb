// Stands in for the missing framework's sign-in: HTTP Basic with one shared password, access decided by the RoleAccessVoter beans.
package com.calrenor.kduck.security;

import com.calrenor.kduck.security.principal.AuthUser;
import com.calrenor.uum.service.AccountProxyService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.Environment;
import org.springframework.security.access.vote.AffirmativeBased;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.OrRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

/**
 * A user name that has an account (AccountProxyService) signs in with the password of setting
 * kduck.stub.sign-in-password and becomes the AuthUser of the account's name. The paths of setting
 * kduck.stub.public-paths, and Spring's error page (so a refusal keeps its JSON error body), need no
 * sign-in; every other request is decided by the RoleAccessVoter beans. A refused request answers
 * 401 (not signed in) or 403; there is no login page, no session and no CSRF token (JSON API).
 */
@Configuration
public class StubSignInConfig {

    @Bean
    @Order(1)
    public SecurityFilterChain publicPathsChain(HttpSecurity http, Environment environment) throws Exception {
        List<RequestMatcher> matchers = new ArrayList<>();
        for (String path : Binder.get(environment).bind("kduck.stub.public-paths", String[].class)
                .orElseThrow(() -> new IllegalStateException("setting kduck.stub.public-paths is missing"))) {
            matchers.add(new AntPathRequestMatcher(path));
        }
        matchers.add(new AntPathRequestMatcher("/error"));
        http.requestMatcher(new OrRequestMatcher(matchers))
                .csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .authorizeRequests().anyRequest().permitAll();
        return http.build();
    }

    @Bean
    @Order(2)
    public SecurityFilterChain signInChain(HttpSecurity http, List<RoleAccessVoter> voters,
                                           @Value("${kduck.stub.sign-in-password}") String password,
                                           AccountProxyService accountProxyService) throws Exception {
        AuthenticationProvider provider = new AuthenticationProvider() {
            @Override
            public Authentication authenticate(Authentication authentication) {
                String userCode = authentication.getName();
                if (userCode == null || userCode.isEmpty() || !password.equals(authentication.getCredentials())) {
                    throw new BadCredentialsException("wrong user name or password");
                }
                AccountProxyService.AccountInfo account = accountProxyService.loadAccountByAccountName(userCode);
                if (account == null) {
                    throw new BadCredentialsException("no account " + userCode);
                }
                return new UsernamePasswordAuthenticationToken(new AuthUser(account.getAccountName()), null, Collections.emptyList());
            }

            @Override
            public boolean supports(Class<?> authentication) {
                return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
            }
        };
        http.authenticationManager(new ProviderManager(provider))
                .csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .httpBasic().and()
                .authorizeRequests().anyRequest().authenticated()
                .accessDecisionManager(new AffirmativeBased(new ArrayList<>(voters)));
        return http.build();
    }
}
