package com.valsarix.vm.utils;

public class RightsTool {
    /**
     * Whether a role's rights, a comma-separated list of rights ids such as "1,5,12", hold the
     * given rights id.
     */
    public static boolean testRights(String roleRights, Integer rightsId) {
        for (String id : roleRights.split(",")) {
            if (id.trim().equals(rightsId.toString())) {
                return true;
            }
        }
        return false;
    }
}
