/*
 * Shared TongHTP helpers for queue classes. getSubscribe maps an exchange, queue and routing key
 * triple onto one topic name. tlqManager opens a started admin client from the properties, and
 * initDomainAndQueue and listTopic each use such a client for one task and then shut it down.
 * Every topic lives in the fixed DOMAIN, so subclasses must subscribe with the same name
 * getSubscribe produces here.
 */
package com.torrerio.scp.framework.starter.mq.htp;

import com.torrerio.scp.framework.starter.mq.property.TongHtpProperties;
import com.torrerio.scp.framework.starter.mq.support.QueueBuilder;
import com.tongtech.client.admin.TLQManager;
import com.tongtech.client.common.TopicType;
import com.tongtech.client.exception.TLQClientException;
import com.tongtech.client.remoting.exception.RemotingException;

import java.util.Collections;
import java.util.List;

import org.springframework.util.StringUtils;

public abstract class BaseHtpQueue extends QueueBuilder {
    /**
     * Every domain and topic call in this class and in the consumer passes this name.
     */
    protected static final String DOMAIN = "gtmap";

    //规则  先exchangeName 再queueName 再 routingKey 如果有值就加入
    // 将‘-’转化为‘.’存储
    private static String conventName(String name) {
        return name.replace("-", ".");
    }

    protected static String getSubscribe(String exchangeName, String queueName, String routingKey) {
        StringBuilder sb = new StringBuilder();//获取订阅
        // isStart records whether a part was already written, so a dot goes only between parts.
        // For example, exchange "order-ex", queue "q1" and an empty routing key give
        // "order.ex.q1"; all three empty give an empty string.
        boolean isStart = false;
        if (!StringUtils.isEmpty(exchangeName)) {
            sb.append(conventName(exchangeName));
            isStart = true;
        }
        if (!StringUtils.isEmpty(queueName)) {
            if (isStart) {
                sb.append(".").append(conventName(queueName));
            } else {
                sb.append(conventName(queueName));
                isStart = true;
            }
        }
        if (!StringUtils.isEmpty(routingKey)) {
            if (isStart) {
                sb.append(".").append(conventName(routingKey));
            } else {
                sb.append(conventName(routingKey));
            }
        }
        return sb.toString();
    }

    /**
     * 初始化TLQManager，用于管理消息队列
     */
    public TLQManager tlqManager(TongHtpProperties htpProperties) throws TLQClientException {
        TLQManager tlqManager = new TLQManager();
        if (!htpProperties.getAddresses().startsWith("tcp://")){
            htpProperties.setAddresses("tcp://"+htpProperties.getAddresses());
        }
        tlqManager.setNamesrvAddr(htpProperties.getAddresses());
        if (!StringUtils.isEmpty(htpProperties.getUsername())){
            tlqManager.setUsername(htpProperties.getUsername());
        }
        if (!StringUtils.isEmpty(htpProperties.getPassword())){
            tlqManager.setPassword(htpProperties.getPassword());
        }
        // The manager is returned already started, so the caller owns it and must call shutdown.
        tlqManager.start();
        return tlqManager;
    }

    /**
     * 初始化消息队列
     */
    protected void initDomainAndQueue(TongHtpProperties tongHtpProperties, String exchangeName, String queueName, String routingKey) throws RemotingException, InterruptedException, TLQClientException {
        // A failure to build or start the manager propagates to the caller. After that, every
        // error in the domain and topic steps is swallowed, so shutdown is always reached, even
        // when nothing was created.
        TLQManager tlqManager = tlqManager(tongHtpProperties);
        //创建域
        try {
            boolean isDomainExist = tlqManager.queryDomainExist(DOMAIN);
            if (!isDomainExist) {
                tlqManager.createDomain(DOMAIN);
            }
        } catch (Exception e) {
            //查询失败时直接尝试创建域
            try {
                tlqManager.createDomain(DOMAIN);
            } catch (Exception ex) {
                //忽略创建失败
            }
        }
        //创建队列
        try {
            // The topic name must match what consumers pass to subscribe, which is why both sides
            // use getSubscribe.
            boolean isTopicExist = tlqManager.queryTopicExist(getSubscribe(exchangeName, queueName, routingKey), DOMAIN);
            if (!isTopicExist) {
                tlqManager.createTopic(getSubscribe(exchangeName, queueName, routingKey), TopicType.NORMAL, DOMAIN);
            }
        } catch (Exception e) {
            //查询失败时直接尝试创建队列
            try {
                tlqManager.createTopic(getSubscribe(exchangeName, queueName, routingKey), TopicType.NORMAL, DOMAIN);
            } catch (Exception ex) {
                //忽略创建失败
            }
        }
        tlqManager.shutdown();
    }

    protected List<String> listTopic(TongHtpProperties htpProperties, String domain) {
        try {
            TLQManager tlqManager = tlqManager(htpProperties);
            try {
                // The finally block shuts the manager down even when the fetch throws. Any
                // failure, including start-up, yields an empty list, so callers cannot tell an
                // error from a domain with no topics.
                return tlqManager.fetchDomainTopicInfos(domain);
            } finally {
                tlqManager.shutdown();
            }
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }
}
