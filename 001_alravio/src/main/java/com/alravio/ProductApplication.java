/*
 * Starts the Spring Boot application from main; @ServletComponentScan also registers servlet
 * components such as @WebFilter or @WebServlet classes found under this package.
 */
package com.alravio;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.ServletComponentScan;

@SpringBootApplication
@ServletComponentScan
public class ProductApplication  {



    public static void main(String[] args) {

        // Boots the Spring context with this class as the primary configuration source.
        SpringApplication.run(ProductApplication.class, args);


    }
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        return builder.sources(ProductApplication.class);
    }
}
