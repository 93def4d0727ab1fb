/*
 * Spring Boot entry point; main passes its arguments to SpringApplication, which scans
 * com.calrenor and its subpackages for components.
 */
package com.calrenor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the service.
 */
@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
