/*
 * Spring MVC interceptor that decides, before each handler runs, whether the request may proceed,
 * based on a JWT in the "token" header and on role rights. preHandle cleans up the header first.
 * It then lets these through without checks: swagger paths, non-method handlers, methods named
 * error and methods marked @PassToken. For everything else it verifies the token, loads the user
 * from the first audience entry and asks RightsService whether that user's role may reach the
 * request URI. On refusal it writes a JSON Result holding an ErrorCode and returns false, so the
 * handler is skipped. postHandle and afterCompletion do nothing.
 */
package com.valsarix.vm.intercepter;

import com.auth0.jwt.exceptions.JWTVerificationException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valsarix.vm.anno.PassToken;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.constant.ErrorCode;
import com.valsarix.vm.entity.UserEntity;
import com.valsarix.vm.service.RightsService;
import com.valsarix.vm.service.UserService;
import com.valsarix.vm.utils.TokenTool;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.UrlPathHelper;

/**
 * The type Auth interceptor.
 */
@Component
public class AuthInterceptor implements HandlerInterceptor {
    /**
     * The constant log.
     */
    private static final Log log = LogFactory.getLog(AuthInterceptor.class);
    private final ObjectMapper objectMapper;
    private final UserService userService;

    private final RightsService rightsService;

    /**
     * Instantiates a new Auth interceptor.
     *
     * @param objectMapper  the object mapper
     * @param userService   the user service
     * @param rightsService the rights service
     */
    @Autowired
    public AuthInterceptor(final ObjectMapper objectMapper, final UserService userService, final RightsService rightsService) {
        this.objectMapper = objectMapper;
        this.userService = userService;
        this.rightsService = rightsService;
    }

    /**
     * Writes only the body and content type; callers set the HTTP status before calling.
     */
    private void returnResult(final HttpServletResponse response, final Result<ErrorCode> result) throws IOException {
        response.setHeader("Content-Type", "application/json; charset=utf-8");
        response.getWriter().print(objectMapper.writeValueAsString(result));
    }

    public boolean preHandle(final HttpServletRequest request, final HttpServletResponse response, final Object handler) throws Exception {
        // A header value of "undefined" or "" is reset to null and later treated the same as a
        // missing header.
        String token = request.getHeader("token");
        if (token != null) {
            if (token.compareTo("undefined") == 0) {
                token = null;
            }
            if (token != null && token.compareTo("") == 0) {
                token = null;
            }
        }
        // Matches on the lookup path inside the application, so any path containing "swagger"
        // skips authentication.
        if (new UrlPathHelper().getLookupPathForRequest(request).contains("swagger")) {
            return true;
        }
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        final HandlerMethod handlerMethod = (HandlerMethod) handler;
        final Method method = handlerMethod.getMethod();
        /**
         * 特殊处理错误页返回.防止被拦截处理.
         */
        if (method.getName().compareTo("error") == 0) {
            return true;
        }
        // Handler methods annotated with @PassToken skip the token and rights checks.
        if (method.isAnnotationPresent(PassToken.class)) {
            return true;
        }
        // Tokens shorter than 4 characters take the else branch and get RET_NO_LOGIN, the same as
        // a missing token.
        if (token != null && token.length() >= 4) {
            UserEntity userEntity = null;
            try {
                // The user id comes from the first audience entry of the verified token. A
                // non-numeric entry makes parseInt throw NumberFormatException, which this catch
                // does not handle.
                final Integer userId = Integer.parseInt(TokenTool.verify(token).getAudience().get(0));
                userEntity = this.userService.getUser(userId);
            } catch (JWTVerificationException j) {
                // A failed verification still answers with HTTP 200; the failure is reported only
                // through RET_ACCOUNT_ERROR_TOKEN in the body.
                response.setStatus(HttpServletResponse.SC_OK);
                returnResult(response, Result.fail(ErrorCode.RET_ACCOUNT_ERROR_TOKEN));
                return false;
            }
            if (userEntity != null) {
                // The user with id 1 passes every request without a rights lookup.
                if (userEntity.getId() == 1) {
                    return true;
                }
                if (this.rightsService.haveRights(request.getRequestURI(), userEntity.getRoleId())) {
                    return true;
                }
                // When the role lacks rights to the URI, the response is HTTP 401 with
                // RET_PERMISSION_DENIED.
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                returnResult(response, new Result<ErrorCode>(ErrorCode.RET_PERMISSION_DENIED));
                return false;
            }
        } else {
            response.setStatus(HttpServletResponse.SC_OK);
            returnResult(response, Result.fail(ErrorCode.RET_NO_LOGIN));
            return false;
        }
        // Reached when the token verifies but getUser returns null. No status is set here, so the
        // response keeps its current status.
        returnResult(response, new Result<ErrorCode>(ErrorCode.RET_ACCOUNT_ERROR_NO_USER));
        return false;
    }

    public void postHandle(final HttpServletRequest request, final HttpServletResponse response, final Object handler, final ModelAndView modelAndView) {
    }

    public void afterCompletion(final HttpServletRequest request, final HttpServletResponse response, final Object handler, final Exception ex) {
    }
}
