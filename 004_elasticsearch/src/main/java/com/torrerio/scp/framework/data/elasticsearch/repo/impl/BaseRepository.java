/*
 * Builds the Elasticsearch names the repositories use from a configured index key, its optional
 * prefix and date format, and the tenant. getTenant decides whether a tenant part appears at all.
 * The index-name methods then join prefix, key and "-tenant", followed by either the current date
 * (getFullIndex, used for writes and index creation) or "-*" (getFullIndexRegularPrefix, used for
 * reads across dated indices). The template name carries neither tenant nor date. Each method
 * looks the key up in scpElasticProperties.getIndex(), and a key with no entry simply gets no
 * prefix or date.
 */
package com.torrerio.scp.framework.data.elasticsearch.repo.impl;

import com.torrerio.scp.framework.data.elasticsearch.property.IndexInfo;
import com.torrerio.scp.framework.data.elasticsearch.property.ScpElasticProperties;
import com.torrerio.scp.framework.data.elasticsearch.support.CalendarIndexUtils;
import com.torrerio.scp.framework.starter.app.support.TenantModeEnum;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.util.Date;

import org.springframework.util.StringUtils;

/**
 * <p>Title: BaseRepository</p>
 * <p>Description: 默认实现</p>
 */
public abstract class BaseRepository {
    /**
     * Returns a tenant only in logically isolated mode: the given value if it has text, else the
     * current context's self context. In any other mode it returns null even when a tenant is
     * passed, so the callers' hasText check leaves out the "-tenant" part.
     */
    public String getTenant(String tenant){
        if(TenantModeEnum.LOGICALLY_ISOLATION.mode().equals(TenantContextHolder.getMiddlewareTenantMode())){
            if(!StringUtils.hasText(tenant)){
                tenant = TenantContextHolder.getContext().getSelfContext();
            }
            return tenant;
        }
        return null;
    }

    /**
     * 获取全名
     * @param index 配置中的索引名
     * @return
     */
    public String getFullTempName(String index, ScpElasticProperties scpElasticProperties){
        StringBuilder sb = new StringBuilder();
        IndexInfo indexInfo = scpElasticProperties.getIndex().get(index);
        if(null != indexInfo){
            if(StringUtils.hasText(indexInfo.getPrefix())){
                sb.append(indexInfo.getPrefix());
            }
        }
        // For prefix "a_" and index "log" this gives "a_log_template"; the tenant and the date
        // format never affect it.
        sb.append(index).append("_template");
        return sb.toString();
    }

    /**
     * 获取全名 str_parm1
     * @param index 配置中的索引名
     * @return
     */
    public String getFullIndexPrefix(String tenant, String index, ScpElasticProperties scpElasticProperties){
        tenant = getTenant(tenant);
        StringBuilder sb = new StringBuilder();
        IndexInfo indexInfo = scpElasticProperties.getIndex().get(index);
        if(null != indexInfo){
            if(StringUtils.hasText(indexInfo.getPrefix())){
                sb.append(indexInfo.getPrefix());
            }
        }
        sb.append(index);
        // With prefix "a_", index "log" and tenant "t1" in isolated mode this yields "a_log-t1";
        // outside that mode it yields "a_log". Unlike the other two index methods, it never adds a
        // date or a wildcard.
        if(StringUtils.hasText(tenant)){
            sb.append("-").append(tenant);
        }
        return sb.toString();
    }

    /**
     * 获取全名带正则的
     * @param index 配置中的索引名
     * @return
     */
    public String getFullIndexRegularPrefix(String tenant, String index, ScpElasticProperties scpElasticProperties){
        // Built like getFullIndexPrefix, plus "-*" when one of the date formats that
        // getFullIndex supports is configured, so one pattern such as "a_log-t1-*" matches every
        // dated index.
        tenant = getTenant(tenant);
        StringBuilder sb = new StringBuilder();
        IndexInfo indexInfo = scpElasticProperties.getIndex().get(index);
        boolean hasFormat = false;
        if(null != indexInfo){
            if(StringUtils.hasText(indexInfo.getPrefix())){
                sb.append(indexInfo.getPrefix());
            }
            hasFormat = "yyyy-MM-dd".equals(indexInfo.getFormat())
                    || "yyyy-MM".equals(indexInfo.getFormat())
                    || "yyyy".equals(indexInfo.getFormat());
        }
        sb.append(index);
        if(StringUtils.hasText(tenant)){
            sb.append("-").append(tenant);
        }
        if(hasFormat){
            sb.append("-").append("*");
        }
        return sb.toString();
    }

    /**
     * 获取带日期的全名(不带正则)
     * @param tenant
     * @param index
     * @return
     */
    public String getFullIndex(String tenant, String index, ScpElasticProperties scpElasticProperties){
        tenant = getTenant(tenant);
        StringBuilder sb = new StringBuilder();
        IndexInfo indexInfo = scpElasticProperties.getIndex().get(index);
        // Stays empty when there is no config entry or the format is blank or not one of the three
        // handled below, so no date part is appended.
        String dateformat = "";
        if(null != indexInfo){
            if(StringUtils.hasText(indexInfo.getPrefix())){
                sb.append(indexInfo.getPrefix());
            }
            if(StringUtils.hasText(indexInfo.getFormat())){
                // Only these three exact format strings add a date. Any other non-empty format
                // adds nothing here, and getFullIndexRegularPrefix appends no "-*" for it.
                if("yyyy-MM-dd".equals(indexInfo.getFormat())){
                    dateformat = CalendarIndexUtils.sdf.format(new Date());
                }else if("yyyy-MM".equals(indexInfo.getFormat())){
                    dateformat = CalendarIndexUtils.smf.format(new Date());
                }else if("yyyy".equals(indexInfo.getFormat())){
                    dateformat = CalendarIndexUtils.syf.format(new Date());
                }
            }
        }
        sb.append(index);
        if(StringUtils.hasText(tenant)){
            sb.append("-").append(tenant);
        }
        // For prefix "a_", index "log", tenant "t1" and format "yyyy-MM-dd" the result is
        // "a_log-t1-" followed by today's date formatted by CalendarIndexUtils.sdf. Each call
        // computes this afresh, so the name moves on as the date changes.
        if(StringUtils.hasText(dateformat)){
            sb.append("-").append(dateformat);
        }
        return sb.toString();
    }
}
