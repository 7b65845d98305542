/*
 * Marks, tests and clears a temporary super-admin flag, held as the integer 1 in
 * TenantContextHolder's tmp value.
 */
package com.torrerio.scp.framework.starter.app.support;

import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

/**
 * Description: 临时权限,跟TenantContextHolder.tmp相关，不可以随意返回。最后必须对tmp=null
 */
public class TemporaryPermissionHolder {

    public static int SUPER_ADMIN = 1 ;

    public static void setTempSuperAdminPerm(){
        TenantContextHolder.setTmp(SUPER_ADMIN);
    }



    /**
     * The null check must come first, because comparing the boxed tmp with an int unboxes it.
     */
    public static boolean hasTempSuperAdminPerm(){
        return (TenantContextHolder.getContext().getTmp() != null) &&
                (SUPER_ADMIN == TenantContextHolder.getContext().getTmp());

    }

    public static void clear(){
        TenantContextHolder.clearTmp();
    }

}
