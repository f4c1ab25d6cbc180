/*
 * Runs once after Spring Boot starts, as an ApplicationRunner. It fetches the springfox
 * documentation for the "default" group, maps it to a Swagger model and collects each API path
 * with its first tag and summary. For each path that RightsService.getRightsByPath cannot find, it
 * inserts a new rights row through RightsService.add, so every documented path gets a rights
 * entry.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.entity.RightsEntity;

import io.swagger.models.HttpMethod;
import io.swagger.models.Operation;
import io.swagger.models.Swagger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

import springfox.documentation.service.Documentation;
import springfox.documentation.spring.web.DocumentationCache;
import springfox.documentation.swagger2.mappers.ServiceModelToSwagger2Mapper;

@Component
public class RightsRegitService implements ApplicationRunner {
    private RightsService rightsService;
    private DocumentationCache documentationCache;
    private ServiceModelToSwagger2Mapper serviceModelToSwagger2Mapper;
    private static Log log = LogFactory.getLog(RightsRegitService.class);
    @Autowired
    public RightsRegitService(RightsService rightsService, DocumentationCache documentationCache, ServiceModelToSwagger2Mapper serviceModelToSwagger2Mapper) {
        this.rightsService = rightsService;
        this.documentationCache = documentationCache;
        this.serviceModelToSwagger2Mapper = serviceModelToSwagger2Mapper;
    }

    // On startup, registers every documented API path that has no rights entry yet
    @Override
    public void run(ApplicationArguments args) throws Exception {
        String group = "default";
        // The map is keyed by path, so a path exposed under several HTTP methods keeps only the
        // last operation visited; one rights row is made per path, not per method.
        Map<String, String> result = new HashMap<>();
        Documentation documentation = documentationCache.documentationByGroup(group);
        // If no documentation exists for the group, nothing is registered.
        if (documentation != null) {
            Swagger swagger = serviceModelToSwagger2Mapper.mapDocumentation(documentation);
            swagger.getPaths().forEach((s, path) -> {
                Map<HttpMethod, Operation> operationMap = path.getOperationMap();
                operationMap.forEach((httpMethod, operation) -> {
                    // The value joins the first tag and the summary with a comma; tag "user" and
                    // summary "list users" give "user,list users".
                    result.put(s , operation.getTags().get(0) + "," + operation.getSummary());
                });
            });
            Iterator<Map.Entry<String, String>> iter = result.entrySet().iterator();
            while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
                String apiPath = entry.getKey();
                String apiSummary = entry.getValue();

                // Paths that already have a rights row are left as they are, even if their summary
                // has since changed.
                RightsEntity rightsEntity = rightsService.getRightsByPath(apiPath);
                if(rightsEntity==null) {
                	rightsEntity = new RightsEntity();
                    rightsEntity.setRightsPath(apiPath);
                    // The name and the remark both get the same "tag,summary" string.
                    rightsEntity.setRightsName(apiSummary);
                    rightsEntity.setRemark(apiSummary);
                    // This -1 is never stored, because RightsService.add sets the id to null
                    // before inserting.
                    rightsEntity.setId(-1);
                	rightsService.add(rightsEntity);
                	log.info("add rights :" + rightsEntity.getRightsPath() + ","+ rightsEntity.getRightsName());
                }
        	}
        }
    }
}
