package com.valsarix.vm.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

public class TokenTool {
    private static final Algorithm ALGORITHM = Algorithm.HMAC256("version-management");

    /**
     * A signed token whose first audience is the user id.
     */
    public static String getToken(Integer userId) {
        return JWT.create().withAudience(String.valueOf(userId)).sign(ALGORITHM);
    }

    /**
     * The token, once its signature is checked; a token that this service did not sign throws
     * JWTVerificationException.
     */
    public static DecodedJWT verify(String token) {
        return JWT.require(ALGORITHM).build().verify(token);
    }
}
