/*
 * Forwards user queries with the access token to UserFegin, rejecting an empty username before the
 * detail lookup.
 */
package com.platform.application.client.account;

import com.platform.application.dto.user.UserDTO;
import com.platform.application.fegin.account.UserFegin;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class UserManager {

    @Resource
    private UserFegin userFegin;


    public UserDTO getCurrentUser(String accessToken){
        // Only this call adds the Bearer prefix, while the other two pass accessToken as given, so
        // callers supply a bare token for every method.
        return userFegin.getCurrentUser("Bearer " + accessToken);
    }

    public List<UserDTO> allUsersDetail(String accessToken){
        return userFegin.allUsersDetail(accessToken);
    }

    public UserDTO getUserDetailByUsername(String username, String accessToken){
        if (StringUtils.isEmpty(username)){
            throw new RuntimeException("用户名不能为空");
        }
        return userFegin.getUserDetailByUsername(username, accessToken);
    }

}
