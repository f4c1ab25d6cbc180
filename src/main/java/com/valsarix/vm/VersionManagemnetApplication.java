/*
 * Starts the Spring Boot application and registers servlet components found by scanning, plus the
 * MyBatis mapper interfaces in the dao package.
 */
package com.valsarix.vm;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;

import tk.mybatis.spring.annotation.MapperScan;

@ServletComponentScan
@SpringBootApplication
@MapperScan("com.valsarix.vm.dao")
public class VersionManagemnetApplication {

    public static void main(String[] args) {
        SpringApplication.run(VersionManagemnetApplication.class, args);
    }

}
