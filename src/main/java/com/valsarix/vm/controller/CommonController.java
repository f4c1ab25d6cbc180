/*
 * REST endpoints under api/common for a status check, login and logout. Login looks up the user by
 * name, checks the password and the enabled flag, and on success returns the user's details with a
 * token built from the user ID. GlobalLog verifies that kind of token from the token header. login
 * and logout are advised by GlobalLog through its log rule; statusTest is not.
 */
package com.valsarix.vm.controller;

import com.valsarix.vm.anno.PassToken;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.constant.ErrorCode;
import com.valsarix.vm.entity.LoginVO;
import com.valsarix.vm.entity.UserEntity;
import com.valsarix.vm.service.CommonService;
import com.valsarix.vm.service.UserService;
import com.valsarix.vm.utils.TokenTool;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"通用接口"})
@RequestMapping("api/common")
@CrossOrigin
@RestController
public class CommonController {
    @Resource
    private final UserService userService;
    @Autowired
    private CommonService commonService;

    // userService is set by this constructor, while commonService is injected into its field.
    public CommonController(UserService userService) {
        this.userService = userService;
    }


    @ApiOperation("服务器状态检测")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("statusTest")
    public Result<String> statusTest() {

        return Result.success("服务器正常");
    }


    @ApiOperation("登陆")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PassToken
    @PostMapping("login")
    public Result<LoginVO> login(@RequestParam String userName, @RequestParam String password) {
        LoginVO login = new LoginVO();
        // If either field is empty the method returns success with an empty LoginVO and no token.
        if (!userName.isEmpty() && !password.isEmpty()) {
            UserEntity user = userService.getUserByName(userName);
            if (user == null) {
                return Result.fail(ErrorCode.RET_ACCOUNT_ERROR_NO_USER);
            }
            if(!userService.checkPassword(user, password)){
                return Result.fail(ErrorCode.RET_PASSWORD_ERROR);
            }
            if(user.getIsEnable() == 1){
                return Result.fail(ErrorCode.RET_ACCOUNT_NOT_ENABLE);
            }
            login.setId(user.getId());
            login.setRealName(user.getRealName());
            login.setUserName(user.getUserName());
            login.setRole(user.getRoleId());
            login.setToken(TokenTool.getToken(user.getId()));
            return Result.success(login);
        }
        return  Result.success(login);
    }

    @ApiOperation("登出")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("logout")
    public Result<String> logout(@RequestParam Integer id) {
        return Result.success("success!");
    }




}
