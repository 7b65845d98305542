/*
 * Spring MVC controller bean that receives the application's security properties through field
 * injection.
 */
package com.torrerio.scp.framework.starter.app.security;

import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 * 退出
 *
 */
@Controller
public class ScpLogoutController {

    @Autowired
    private AppSecurityProperties appSecurityProperties;


}
