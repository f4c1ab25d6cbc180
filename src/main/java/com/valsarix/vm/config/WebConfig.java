/*
 * Hooks the shared AuthInterceptor bean into Spring MVC for every path under /api; other paths,
 * such as /v2/api-docs, reach their handlers without it.
 */
package com.valsarix.vm.config;

import com.valsarix.vm.intercepter.AuthInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Puts every API call through AuthInterceptor.
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {
    @Autowired
    private AuthInterceptor authInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(authInterceptor).addPathPatterns("/api/**");
    }
}
