package com.valsarix.vm.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

public class TokenTool {
    private static final Algorithm ALGORITHM = Algorithm.HMAC256("version-management");
    private static final JWTVerifier VERIFIER = JWT.require(ALGORITHM).build();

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
        return VERIFIER.verify(token);
    }
}
