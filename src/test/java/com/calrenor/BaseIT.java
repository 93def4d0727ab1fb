package com.calrenor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.RequestPostProcessor;

/**
 * The one Spring context every test shares: the whole service on its configured port (the HR mock and the
 * stand-ins are reached over HTTP), against the MariaDB database of application.yml.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@AutoConfigureMockMvc
public abstract class BaseIT {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /** Gives each user code an account (a BOE_USER_INFO row), without which sign-in is refused. */
    protected void account(String... userCodes) {
        for (String userCode : userCodes) {
            jdbc.update("INSERT IGNORE INTO BOE_USER_INFO (USER_INFO_ID, USER_CODE, USER_NAME, STATUS) VALUES (?, ?, ?, '2')",
                    "account-" + userCode, userCode, userCode);
        }
    }

    /** Signs the request in as the given user code (HTTP Basic, the stand-in's password). */
    protected static RequestPostProcessor signedIn(String userCode) {
        String token = Base64.getEncoder().encodeToString((userCode + ":boe").getBytes(StandardCharsets.UTF_8));
        return request -> {
            request.addHeader(HttpHeaders.AUTHORIZATION, "Basic " + token);
            return request;
        };
    }
}
