/*
 * Exercises each table's endpoints end to end. Each test creates records with clock-based names or
 * ids, then finds them through the search endpoints, edits, lists, pages and deletes them,
 * checking the JSON status, message and data. Records are made through the API, apart from the
 * roles and users that addUser writes through the DAOs. Several paging checks expect the record
 * just added to come first.
 */
package com.valsarix.vm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.web.util.NestedServletException;

/**
 * Each table's endpoints, and the rules that they share.
 */
class RecordsTest extends ApiTestBase {

    /** add, getByName, get, edit, listAll, listpage and delete of a table with one text field. */
    void addFindEditPageDelete(String api, String field, String search) throws Exception {
        String value = unique();
        ok(postJson(api + "/add", "{\"" + field + "\":\"" + value + "\"}"));
        // The search term drops the first two characters, so "t4812345" becomes "812345", and
        // getByName must therefore match part of a name; data[0] is taken to be the new record.
        int id = read(getJson(api + "/getByName?" + search + "=" + value.substring(2)), "$.data[0].id");
        assertEquals(value, read(getJson(api + "/get?id=" + id), "$.data." + field));
        ok(postJson(api + "/edit", "{\"id\":" + id + ",\"" + field + "\":\"" + value + "e\"}"));
        assertEquals(value + "e", read(getJson(api + "/get?id=" + id), "$.data." + field));
        List<Integer> all = read(getJson(api + "/listAll"), "$.data[*].id");
        assertTrue(all.contains(id));
        // A page of size 1 must hold the record just added, so the listing puts the newest first,
        // and its total must equal the listAll count.
        String page = getJson(api + "/listpage?page=1&size=1");
        assertEquals(id, (int) read(page, "$.data.list[0].id"));
        assertEquals(all.size(), (int) read(page, "$.data.total"));
        assertEquals(1, (int) read(page, "$.data.pageSize"));
        ok(postJson(api + "/delete", "{\"ids\":[" + id + "]}"));
        // After delete, get answers with a null data field rather than an error.
        assertNull(read(getJson(api + "/get?id=" + id), "$.data"));
    }

    @Test
    void aircraft() throws Exception {
        addFindEditPageDelete("/api/aircraft", "name", "name");
    }

    @Test
    void equipmentByNumber() throws Exception {
        addFindEditPageDelete("/api/equipment", "num", "num");
    }

    @Test
    void deleteOfAnUnknownIdEditOfAnUnknownIdAndAnEmptyName() throws Exception {
        String name = unique();
        postJson("/api/aircraft/add", "{\"name\":\"" + name + "\"}");
        int id = read(getJson("/api/aircraft/getByName?name=" + name), "$.data[0].id");
        // Deleting [id, 0] succeeds for id and fails for 0. The status is then non-zero, and the
        // message lists one result per id, each ending in a semicolon.
        String deleted = postJson("/api/aircraft/delete", "{\"ids\":[" + id + ",0]}");
        assertNotEquals(0, (int) read(deleted, "$.status"));
        assertEquals("信息删除成功!" + id + ";信息删除失败!0;", read(deleted, "$.msg"));
        // The newest log entry holds the delete's arguments, joined by a comma and a space.
        assertEquals(id + ", 0", read(getJson("/api/log/listpage?page=1&size=1"), "$.data.list[0].arguments"));

        // The id was just deleted, so edit reports that the record does not exist.
        String edited = postJson("/api/aircraft/edit", "{\"id\":" + id + ",\"name\":\"x\"}");
        assertNotEquals(0, (int) read(edited, "$.status"));
        assertEquals("信息不存在!", read(edited, "$.msg"));

        // An empty name is refused with a non-zero status and a message.
        String found = getJson("/api/aircraft/getByName?name=");
        assertNotEquals(0, (int) read(found, "$.status"));
        assertEquals("名称不能为空", read(found, "$.msg"));

        // A name longer than its column fails in the database; the failure reaches the client.
        assertThrows(NestedServletException.class, () -> postJson("/api/aircraft/add", "{\"name\":\"" + "x".repeat(300) + "\"}"));
    }

    @Test
    void devices() throws Exception {
        String name = unique();
        // equip comes from the clock and sys is one above it, so devices from earlier runs are
        // unlikely to share these ids.
        int equip = uniqueInt();
        int sys = equip + 1;
        // The type 1 device has a subsystem and the type 2 device has none, so only the first can
        // be found by subSysId.
        String part = "{\"name\":\"" + name + "p\",\"deviceType\":1,\"equipId\":" + equip + ",\"sysId\":" + sys
                + ",\"subSysId\":" + sys + "}";
        ok(postJson("/api/device/add", part));
        ok(postJson("/api/device/add", "{\"name\":\"" + name + "s\",\"deviceType\":2,\"equipId\":" + equip
                + ",\"sysId\":" + sys + "}"));
        List<Integer> ids = read(getJson("/api/device/getByName?name=" + name), "$.data[*].id");
        assertEquals(2, ids.size());
        // getByName returns the type 1 device first, so index 0 is type 1 and index 1 is type 2 in
        // every filter below.
        assertEquals(List.of(ids.get(1)), read(getJson("/api/device/getByName?deviceType=2&name=" + name), "$.data[*].id"));
        assertEquals(ids, read(getJson("/api/device/getByEquip?equipId=" + equip), "$.data[*].id"));
        assertEquals(List.of(ids.get(0)), read(getJson("/api/device/getByEquip?deviceType=1&equipId=" + equip), "$.data[*].id"));
        assertEquals(ids, read(getJson("/api/device/getBySys?sysId=" + sys), "$.data[*].id"));
        assertEquals(List.of(ids.get(1)), read(getJson("/api/device/getBySys?deviceType=2&sysId=" + sys), "$.data[*].id"));
        assertEquals(List.of(ids.get(0)), read(getJson("/api/device/getBySubSys?subSysId=" + sys), "$.data[*].id"));

        int id = ids.get(0);
        ok(postJson("/api/device/edit", "{\"id\":" + id + ",\"name\":\"" + name + "e\"}"));
        assertEquals(name + "e", read(getJson("/api/device/get?id=" + id), "$.data.name"));
        List<Integer> parts = read(getJson("/api/device/listAll?deviceType=1"), "$.data[*].id");
        assertTrue(parts.contains(id));
        assertTrue(!parts.contains(ids.get(1)));
        String page = getJson("/api/device/listpage?deviceType=2&page=1&size=1");
        assertEquals(ids.get(1), read(page, "$.data.list[0].id"));
        // ids.toString() gives a JSON array such as [12, 13], so both devices are deleted.
        ok(postJson("/api/device/delete", "{\"ids\":" + ids + "}"));
        assertNull(read(getJson("/api/device/get?id=" + id), "$.data"));
    }

    @Test
    void departments() throws Exception {
        String name = unique();
        int type = uniqueInt();
        // One number serves as both parent id and type, so listSub?id=type finds this department
        // as a child.
        String department = "{\"departmentName\":\"" + name + "\",\"parentId\":" + type + ",\"departmentType\":" + type + "}";
        ok(postJson("/api/department/add", department));
        // Adding the same body a second time is refused with a message.
        assertEquals("部门已存在!", read(postJson("/api/department/add", department), "$.msg"));
        int id = read(getJson("/api/department/getByName?name=" + name), "$.data[0].id");
        ok(postJson("/api/department/edit", "{\"id\":" + id + ",\"departmentName\":\"" + name + "e\"}"));
        assertEquals(name + "e", read(getJson("/api/department/get?id=" + id), "$.data.departmentName"));
        String query = "departmentType=" + type + "&parentId=" + type;
        assertEquals(List.of(id), read(getJson("/api/department/listAll?" + query), "$.data[*].id"));
        // Changing only parentId to 0 empties the result, so listAll filters on both fields.
        assertEquals(List.of(), read(getJson("/api/department/listAll?departmentType=" + type + "&parentId=0"), "$.data"));
        assertEquals(1, (int) read(getJson("/api/department/listpage?page=1&size=5&" + query), "$.data.total"));
        assertEquals(List.of(id), read(getJson("/api/department/listSub?id=" + type), "$.data[*].id"));
        ok(postJson("/api/department/delete", "{\"ids\":[" + id + "]}"));
        assertNull(read(getJson("/api/department/get?id=" + id), "$.data"));
    }

    @Test
    void history() throws Exception {
        String device = unique();
        // The add status is not checked here; the device's id is read back by name.
        postJson("/api/device/add", "{\"name\":\"" + device + "\",\"deviceType\":1}");
        int deviceId = read(getJson("/api/device/getByName?name=" + device), "$.data[0].id");
        ok(postJson("/api/history/add", "{\"deviceId\":" + deviceId + ",\"version\":\"v1\",\"content\":\"first\"}"));
        // History is searched by the name of its device.
        int id = read(getJson("/api/history/getByName?name=" + device), "$.data[0].id");
        ok(postJson("/api/history/edit", "{\"id\":" + id + ",\"version\":\"v2\"}"));
        assertEquals("v2", read(getJson("/api/history/get?id=" + id), "$.data.version"));
        List<Integer> all = read(getJson("/api/history/listAll"), "$.data[*].id");
        assertTrue(all.contains(id));
        assertEquals(id, (int) read(getJson("/api/history/listpage?page=1&size=1"), "$.data.list[0].id"));
        String byDevice = getJson("/api/history/listByDeviceId?page=1&size=5&deviceId=" + deviceId);
        // listByDeviceId is paged, so its ids sit under data.list.
        assertEquals(List.of(id), read(byDevice, "$.data.list[*].id"));
        ok(postJson("/api/history/delete", "{\"ids\":[" + id + "]}"));
        assertNull(read(getJson("/api/history/get?id=" + id), "$.data"));
    }

    @Test
    void logs() throws Exception {
        String name = unique();
        ok(postJson("/api/log/add", "{\"realName\":\"" + name + "\",\"requestUrl\":\"/a\",\"execStatus\":0}"));
        // A log added directly is found by realName through a paged search.
        int id = read(getJson("/api/log/listByName?page=1&size=5&realName=" + name), "$.data.list[0].id");
        ok(postJson("/api/log/edit", "{\"id\":" + id + ",\"requestUrl\":\"/b\"}"));
        assertEquals("/b", read(getJson("/api/log/get?id=" + id), "$.data.requestUrl"));
        String found = "{\"realName\":\"" + name + "\",\"requestUrl\":\"/b\"}";
        assertEquals(List.of(id), read(postJson("/api/log/findByLog", found), "$.data[*].id"));
        // After the edit the old URL no longer matches, so findByLog checks requestUrl as well as
        // realName.
        assertEquals(List.of(), read(postJson("/api/log/findByLog", found.replace("/b", "/a")), "$.data"));
        // The page reports 2 in its size field, which needs at least two log rows.
        assertEquals(2, (int) read(getJson("/api/log/listpage?page=1&size=2"), "$.data.size"));
        ok(postJson("/api/log/delete", "{\"ids\":[" + id + "]}"));
        assertNull(read(getJson("/api/log/get?id=" + id), "$.data"));
    }

    @Test
    void rights() throws Exception {
        String name = unique();
        ok(postJson("/api/rights/add", "{\"rightsName\":\"" + name + "\",\"rightsPath\":\"/" + name + "\"}"));
        // A name already in use is refused even with a new path, and a path already in use is
        // refused even with a new name.
        assertEquals("权限已存在!", read(postJson("/api/rights/add", "{\"rightsName\":\"" + name + "\",\"rightsPath\":\"/x" + name + "\"}"), "$.msg"));
        assertEquals("路径已存在!", read(postJson("/api/rights/add", "{\"rightsName\":\"x" + name + "\",\"rightsPath\":\"/" + name + "\"}"), "$.msg"));
        // The newest right is taken to be the one just added.
        int id = read(getJson("/api/rights/listpage?page=1&size=1"), "$.data.list[0].id");
        ok(postJson("/api/rights/edit", "{\"id\":" + id + ",\"rightsName\":\"" + name + "e\"}"));
        assertEquals(name + "e", read(getJson("/api/rights/get?id=" + id), "$.data.rightsName"));

        // A role's rights are a comma-and-space list of ids. For id 42, holder gets "0, 42" and
        // other gets "420", which contains "42" only as text, so haveRights must match whole
        // entries.
        int holder = addUser(unique(), "0, " + id, 0).getRoleId();
        int other = addUser(unique(), id + "0", 0).getRoleId();
        // haveRights takes path and roleId from the query string, and the body is empty.
        ok(postJson("/api/rights/haveRights?path=/" + name + "&roleId=" + holder, ""));
        assertNotEquals(0, (int) read(postJson("/api/rights/haveRights?path=/" + name + "&roleId=" + other, ""), "$.status"));
        // This filter picks isHave for this right in the role's list, which is 1 when the role
        // holds the right and 0 otherwise.
        String isHave = "$.data[?(@.id == " + id + ")].isHave";
        assertEquals(List.of(1), read(getJson("/api/rights/listByRole?roleId=" + holder), isHave));
        assertEquals(List.of(0), read(getJson("/api/rights/listByRole?roleId=" + other), isHave));
        ok(postJson("/api/rights/delete", "{\"ids\":[" + id + "]}"));
        assertNull(read(getJson("/api/rights/get?id=" + id), "$.data"));
    }
}
