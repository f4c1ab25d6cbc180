/*
 * Runs end-to-end API checks through the ApiTestBase helpers: rights registration from the Swagger
 * description, login and logout, the token and rights checks in front of /api, and the operation
 * log. Users get unique() names so that their rows and log entries stay apart from those of other
 * tests, and statuses are read from the JSON body, with the HTTP status checked once.
 */
package com.valsarix.vm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.valsarix.vm.entity.LogEntity;
import com.valsarix.vm.entity.RightsEntity;
import com.valsarix.vm.entity.UserEntity;
import com.valsarix.vm.service.LogService;
import com.valsarix.vm.service.RightsRegitService;
import com.valsarix.vm.service.RightsService;
import com.valsarix.vm.utils.TokenTool;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AccessTest extends ApiTestBase {
    @Autowired
    RightsRegitService rightsRegitService;

    @Autowired
    RightsService rightsService;

    @Autowired
    LogService logService;

    /**
     * Every documented path must have a rights row; after one row is deleted, running the
     * registration again must restore it with its name and leave the total unchanged, so a rerun
     * adds no duplicates.
     */
    @Test
    void startRegistersOneRightsRowForEachDocumentedPath() throws Exception {
        Map<String, Object> paths = read(send(get("/v2/api-docs"), null), "$.paths");
        // Count of documented paths; adding or removing a controller endpoint changes it.
        assertEquals(57, paths.size());
        for (String path : paths.keySet()) {
            assertNotNull(rightsService.getRightsByPath(path), path);
        }
        RightsEntity add = rightsService.getRightsByPath("/api/aircraft/add");
        assertEquals("机型管理接口,增添机型信息", add.getRightsName());
        int count = rightsService.getAllRights().size();
        rightsService.delete(List.of(add.getId()));
        // Reruns the registration outside start-up.
        rightsRegitService.run(null);
        assertEquals("机型管理接口,增添机型信息", rightsService.getRightsByPath("/api/aircraft/add").getRightsName());
        assertEquals(count, rightsService.getAllRights().size());
    }

    /**
     * Checks a good login, its token and its logging, then the failing logins by their status
     * codes.
     */
    @Test
    void loginLogoutAndStatusTest() throws Exception {
        String name = unique();
        UserEntity user = addUser(name, "", 0);
        String token = read(login(name, "pw"), "$.data.token");
        // The token carries the user id as its first audience, so the decode needs no key.
        assertEquals(user.getId().toString(), JWT.decode(token).getAudience().get(0));
        assertNotEquals("pw", userDao.selectByPrimaryKey(user.getId()).getPassword());
        ok(login(name, "pw"));
        List<LogEntity> logs = logService.listByName(name);
        // Each login adds one log row, so the two calls above give exactly two.
        assertEquals(2, logs.size());
        assertEquals("/api/common/login", logs.get(0).getRequestUrl());
        assertEquals(user.getId(), logs.get(0).getUserId());
        assertEquals("服务器正常", read(send(post("/api/common/statusTest"), adminToken), "$.data"));
        ok(send(post("/api/common/logout?id=1"), adminToken));

        // A name that no user has gives status 11, and a token header that does not verify gives
        // 10 even on login.
        assertEquals(11, (int) read(login(unique(), "pw"), "$.status"));
        assertEquals(10, (int) read(send(post("/api/common/login?userName=admin&password=admin"), "not-a-token"), "$.status"));
        // A wrong password gives 2; a user added with 1 as the last addUser argument gives 9.
        assertEquals(2, (int) read(login(name, "wrong"), "$.status"));
        String disabled = unique();
        addUser(disabled, "", 1);
        assertEquals(9, (int) read(login(disabled, "pw"), "$.status"));
    }

    /**
     * Checks the checks in front of /api: missing, malformed, unknown-user and foreign-key tokens,
     * a matrix-parameter path, the CORS preflight, and a user limited to one rights id.
     */
    @Test
    void accessControl() throws Exception {
        assertEquals(14, (int) read(send(get("/api/aircraft/listAll"), null), "$.status"));
        assertEquals(10, (int) read(send(get("/api/aircraft/listAll"), "not-a-token"), "$.status"));
        // A valid signature for user id Integer.MAX_VALUE gives 11, the same status as a login by
        // an unknown name.
        assertEquals(11, (int) read(send(get("/api/aircraft/listAll"), TokenTool.getToken(Integer.MAX_VALUE)), "$.status"));
        String foreignKey = JWT.create().withAudience("1").sign(Algorithm.HMAC256("another key"));
        // A token signed with another key fails verification and gives 10, like a malformed one.
        assertEquals(10, (int) read(send(get("/api/aircraft/listAll"), foreignKey), "$.status"));
        // Appending ;swagger as a matrix parameter still gets 14 with no token, so the check does
        // not skip such a path.
        assertEquals(14, (int) read(send(get("/api/aircraft/listAll;swagger"), null), "$.status"));
        // A preflight from another origin asking to send the token header is answered with a
        // wildcard origin and without Access-Control-Allow-Credentials.
        mvc.perform(options("/api/device/add").header("Origin", "http://foreign.example")
                .header("Access-Control-Request-Method", "POST").header("Access-Control-Request-Headers", "token"))
                .andExpect(header().string("Access-Control-Allow-Origin", "*"))
                .andExpect(header().doesNotExist("Access-Control-Allow-Credentials"));
        ok(getJson("/api/rights/listpage?page=1&size=1"));

        String name = unique();
        // The new user gets the listAll rights id as its second addUser argument; listAll then
        // passes while listpage, not in that list, is refused.
        addUser(name, rightsService.getRightsByPath("/api/aircraft/listAll").getId().toString(), 0);
        String token = read(login(name, "pw"), "$.data.token");
        ok(send(get("/api/aircraft/listAll"), token));
        // This refusal also sets HTTP 401, with status 7 in the body.
        mvc.perform(get("/api/aircraft/listpage?page=1&size=1").header("token", token))
                .andExpect(status().isUnauthorized()).andExpect(jsonPath("$.status").value(7));
    }

    /**
     * Checks that a call through /api writes a log row with its path, rights name, arguments,
     * caller and execStatus.
     */
    @Test
    void operationLog() throws Exception {
        String name = unique();
        postJson("/api/aircraft/add", "{\"name\":\"" + name + "\"}");
        // The test relies on the first row of page 1 being the call just made.
        Map<String, Object> row = read(getJson("/api/log/listpage?page=1&size=1"), "$.data.list[0]");
        assertEquals("/api/aircraft/add", row.get("requestUrl"));
        assertEquals("机型管理接口,增添机型信息", row.get("requestDescription"));
        assertTrue(row.get("arguments").toString().contains(name));
        assertEquals(1, row.get("userId"));
        assertEquals("admin", row.get("realName"));
        assertEquals(0, row.get("execStatus"));

        // An edit of id 0 is logged with execStatus 1, against 0 for the add above.
        postJson("/api/aircraft/edit", "{\"id\":0,\"name\":\"x\"}");
        row = read(getJson("/api/log/listpage?page=1&size=1"), "$.data.list[0]");
        assertEquals("/api/aircraft/edit", row.get("requestUrl"));
        assertEquals(1, row.get("execStatus"));
    }
}
