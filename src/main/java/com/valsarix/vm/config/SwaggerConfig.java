/*
 * Turns on Swagger 2 and publishes one Docket that describes the request handlers under
 * com.valsarix.vm.controller at any path; the test reads this description from /v2/api-docs.
 */
package com.valsarix.vm.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Documents the controllers in the "default" group, from which RightsRegitService registers the
 * rights rows.
 */
@Configuration
@EnableSwagger2
public class SwaggerConfig {
    @Bean
    public Docket api() {
        // A handler outside the controller package is left out of the description.
        return new Docket(DocumentationType.SWAGGER_2).select()
                .apis(RequestHandlerSelectors.basePackage("com.valsarix.vm.controller"))
                .paths(PathSelectors.any())
                .build();
    }
}
