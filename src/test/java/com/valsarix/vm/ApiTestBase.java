/*
 * Base class for API tests that runs the Spring application and calls its endpoints through
 * MockMvc. Before each test it logs in as admin, once per JVM. The request helpers send the cached
 * token in a "token" header and return the response body as a string that tests query with
 * JsonPath. addUser writes a role and a user directly through the DAOs.
 */
package com.valsarix.vm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jayway.jsonpath.JsonPath;
import com.valsarix.vm.dao.RoleDao;
import com.valsarix.vm.dao.UserDao;
import com.valsarix.vm.entity.RoleEntity;
import com.valsarix.vm.entity.UserEntity;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The whole service with its interceptor and aspect, called over MockMvc against the configured
 * database, with the token of a real login.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class ApiTestBase {
    /**
     * The token is static so the login outlives JUnit's new instance per test method, and every
     * subclass in the run shares it.
     */
    static String adminToken;

    @Autowired
    MockMvc mvc;

    @Autowired
    RoleDao roleDao;

    @Autowired
    UserDao userDao;

    @BeforeEach
    void loginAdmin() throws Exception {
        if (adminToken == null) {
            adminToken = read(login("admin", "admin"), "$.data.token");
        }
    }

    String login(String userName, String password) throws Exception {
        return send(MockMvcRequestBuilders.post("/api/common/login").param("userName", userName)
                .param("password", password), null);
    }

    String send(MockHttpServletRequestBuilder request, String token) throws Exception {
        // With a null token the header is left off, as login needs.
        if (token != null) {
            request.header("token", token);
        }
        // Decoding as UTF-8 keeps intact the non-ASCII messages that tests compare.
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    String getJson(String url) throws Exception {
        return send(MockMvcRequestBuilders.get(url), adminToken);
    }

    String postJson(String url, String body) throws Exception {
        return send(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(body), adminToken);
    }

    /** A user, named as given and with the password "pw", of a new role holding the given rights. */
    UserEntity addUser(String name, String rights, int isEnable) {
        RoleEntity role = new RoleEntity();
        role.setRoleName(name);
        role.setRights(rights);
        roleDao.insertSelective(role);
        UserEntity user = new UserEntity();
        user.setUserName(name);
        user.setPassword("pw");
        user.setRealName(name);
        user.setIsEnable(isEnable);
        // The role is inserted first, and its id as read after that insert links the user to it;
        // tests read it back through getRoleId.
        user.setRoleId(role.getId());
        userDao.insertSelective(user);
        return user;
    }

    static <T> T read(String json, String path) {
        return JsonPath.read(json, path);
    }

    static void ok(String json) {
        // A status of 0 means success, and the whole body becomes the failure message.
        assertEquals(0, (int) read(json, "$.status"), json);
    }

    static String unique() {
        // This gives a value like "t" followed by the nanosecond clock, so repeated runs against
        // one database get fresh names.
        return "t" + System.nanoTime();
    }

    static int uniqueInt() {
        // The remainder stays below one billion in magnitude, so the cast to int cannot overflow.
        return (int) (System.nanoTime() % 1_000_000_000);
    }
}
