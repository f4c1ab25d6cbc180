package com.valsarix.vm.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

public class TokenTool {
    private static final Algorithm ALGORITHM = Algorithm.HMAC256("version-management");

    /**
     * A signed token whose first audience is the user id.
     */
    public static String getToken(Integer userId) {
        return JWT.create().withAudience(String.valueOf(userId)).sign(ALGORITHM);
    }
}
