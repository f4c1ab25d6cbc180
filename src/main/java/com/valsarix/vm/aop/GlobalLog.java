/*
 * Around-advice that writes one log record for each matched controller call. It gathers the
 * request time, IP and URL, a description looked up by path, and a short form of the first
 * argument. It then tries to name the caller from the token header, falling back to a user-name
 * lookup on that argument. An invalid token ends the call early with a token error and never
 * reaches the controller. Otherwise the controller runs and the record gets a finish time and a
 * status of 0 or 1 from the returned Result; it is saved whether the controller returned or threw,
 * and also on a failed token check.
 */
package com.valsarix.vm.aop;

import com.auth0.jwt.exceptions.JWTVerificationException;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.constant.Constant;
import com.valsarix.vm.constant.ErrorCode;
import com.valsarix.vm.entity.LogEntity;
import com.valsarix.vm.entity.RightsEntity;
import com.valsarix.vm.entity.UserEntity;
import com.valsarix.vm.service.LogService;
import com.valsarix.vm.service.RightsService;
import com.valsarix.vm.service.UserService;
import com.valsarix.vm.utils.DateTool;
import com.valsarix.vm.utils.TokenTool;
import com.valsarix.vm.utils.Tools;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class GlobalLog {
    private static Log log = LogFactory.getLog(GlobalLog.class);
    private final LogService logService;
    private final UserService userService;
    private final RightsService rightsService;

    @Autowired
    public GlobalLog(LogService logService, UserService userService, RightsService rightsService) {
        this.logService = logService;
        this.userService = userService;
        this.rightsService = rightsService;
    }

    /**
     * Endpoints are chosen by Java method name, not URL: public controller methods starting with
     * get, add, edit, listpage or log, or named exactly delete. So login and logout are logged,
     * while listAll, listSub and statusTest are not.
     */
    @Pointcut("execution(public * com.valsarix.vm.controller.*.get*(..)) || " +
            "execution(public * com.valsarix.vm.controller.*.add*(..)) || " +
            "execution(public * com.valsarix.vm.controller.*.edit*(..)) || " +
            "execution(public * com.valsarix.vm.controller.*.listpage*(..)) || " +
            "execution(public * com.valsarix.vm.controller.*.log*(..)) || " +
            "execution(public * com.valsarix.vm.controller.*.delete(..)) " )
    public void globalLog() {
    }

    @Around("globalLog()")
    public Object log(final ProceedingJoinPoint pjp) throws Throwable {
        String endTime = "";
        int execStatus = 0;
        LogEntity logEntity= new LogEntity();
        // Throws if no request is bound to the current thread, so the advice only works for calls
        // made while serving an HTTP request.
        HttpServletRequest request = ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest();
        String token = request.getHeader("token");
        if(token!=null) {
            // Header values "undefined", "" and "null" are treated the same as a missing token.
            if (token.compareTo("undefined") == 0) token=null;
            else if (token.compareTo("") == 0) token=null;
            else if (token.compareTo("null") == 0) token=null;
        }
        UserEntity user = null;
        logEntity.setBeginTime(DateTool.getFormatedDateString());
        logEntity.setUserIp(request.getRemoteAddr());
        logEntity.setRequestUrl(request.getRequestURI());
        // The request path, after Tools.cleanFilePath, is looked up as a rights entry whose name
        // becomes the log description; paths with no entry get a fixed placeholder text.
        RightsEntity rightsEntity = rightsService.getRightsByPath(Tools.cleanFilePath(request.getRequestURI()));
        if (rightsEntity!=null)
            logEntity.setRequestDescription(rightsEntity.getRightsName());
        else
            logEntity.setRequestDescription("未知请求!");
        // params stays empty when the method has no arguments, which later sends the call to the
        // "无效用户" branch if no token user is found.
        String params="";
        if(pjp.getArgs().length>0) {
            params = pjp.getArgs()[0].toString();
            // If the first argument's text has '[' after its first character and a later ']', only
            // the part between them is kept; e.g. "ids[3, 4]" gives "3, 4", while "[3]" is kept
            // whole because index is 0.
            int index = params.indexOf('[');
            if(index>0 && params.indexOf(']')>index)
                params = params.substring(index+1, params.indexOf(']'));
            logEntity.setArguments(params);
        }

        // Tokens of four characters or fewer are ignored rather than verified.
        if(token != null && token.length() >4){
            try {
                // The first audience entry of the verified token is read as the numeric user ID.
                String userIdStr = TokenTool.verify(token).getAudience().get(0);
                Integer userId = Integer.parseInt(userIdStr);
                if (userId > 0) {
                    // IDs above APPOFFSET are shifted ones; subtracting the offset gives the
                    // stored ID, e.g. 111222340 looks up user 7.
                    if(userId > Constant.APPOFFSET) {
                        user = userService.getUser(userId - Constant.APPOFFSET );
                    }
                    else
                        user = userService.getUser(userId);
                    if( user!= null){
                        logEntity.setUserId(user.getId());
                        logEntity.setRealName(user.getRealName());
                    } else {
                        // Records the ID as read from the token, still including any offset.
                        logEntity.setUserId(userId);
                        logEntity.setRealName("未知用户");
                    }
                }
            } catch (JWTVerificationException j) {//token校验失败抛出错误
                // The log is saved with no user set and status 1, and the error Result goes back
                // without calling the controller.
                logEntity.setFinishTime(DateTool.getFormatedDateString());
                logEntity.setExecStatus(1);
                logService.add(logEntity);
                return Result.fail(ErrorCode.RET_ACCOUNT_ERROR_TOKEN);
            }
        }
        // Without a token user, a shortened argument over eight characters is treated as a
        // possible user name, but the lookup uses the first argument's full text; e.g. login with
        // userName "operator01" is looked up by that name, while "admin" falls to "无效用户".
        if(user == null) {
            if (params.length() > 8) {
                UserEntity userEntity = userService.getUserByName(pjp.getArgs()[0].toString());
                if (userEntity!=null) {
                    logEntity.setUserId(userEntity.getId());
                    logEntity.setRealName(userEntity.getRealName());
                } else {
                    logEntity.setUserId(-1);
                    logEntity.setRealName("无用户");
                }
            } else {
                logEntity.setUserId(-1);
                logEntity.setRealName("无效用户");
            }
        }
        Object ret = null;
        try {
            ret = pjp.proceed();
            // Every advised method must return a Result: any other type raises ClassCastException
            // here, which the catch block records as a failure and rethrows. Any status other than
            // the success code logs status 1.
            Result re = (Result)ret;
            if (re.getStatus() != ErrorCode.RET_SUCCESS.code) execStatus = 1;
            else   execStatus = 0;
            endTime = DateTool.getFormatedDateString();
        }
        catch (Throwable e)
        {
            // Exceptions from the controller are logged with status 1 and rethrown unchanged.
            endTime = DateTool.getFormatedDateString();
            execStatus = 1;
            e.printStackTrace();
            throw e;
        }
        finally {
            logEntity.setFinishTime(endTime);
            logEntity.setExecStatus(execStatus);
            logService.add(logEntity);
        }
        return ret;
    }
}
