/*
 * Publishes strings to a configured RabbitMQ exchange and routing key, either at once or after a
 * delay in minutes. Immediate sends go through publish. Send errors go to an optional exception
 * handler, and the handler's own errors are swallowed. Delayed messages are written to a RocksDB
 * column family named "<queue>.delay", keyed by their due time in milliseconds. A scheduler
 * started from the constructor publishes and deletes every entry whose time has passed.
 */
package com.torrerio.scp.framework.starter.mq.amqp;

import com.torrerio.scp.framework.starter.mq.support.MessageInterceptor;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageProductExceptionProcess;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.QueueBuilder;
import com.torrerio.scp.framework.starter.mq.util.RocksDBUtil;
import com.torrerio.scp.framework.starter.mq.util.SimpleDateFormatThreadLocal;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.rocksdb.RocksDBException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.connection.CorrelationData;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class RabbitProducerQueueImpl implements MessageProducerQueue {

    private static final Logger logger = LoggerFactory.getLogger(RabbitProducerQueueImpl.class);
    private static boolean isInit = false;
    /**
     * Created only when define.isDelay() is true; it is never shut down in this class.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    private final RabbitTemplate rabbitTemplate;
    private final ProducerQueueDefine define;
    private final List<MessageInterceptor> interceptors;
    // 异常处理
    private MessageProductExceptionProcess messageProductExceptionProcess;

    public RabbitProducerQueueImpl(RabbitTemplate rabbitTemplate, ProducerQueueDefine define, List<MessageInterceptor> interceptors) {
        this.rabbitTemplate = rabbitTemplate;
        this.define = define;
        this.interceptors = define.isInterceptor() ? interceptors : Collections.emptyList();
        // The delay scheduler starts as part of construction, before any exception handler is set.
        delayTaskHandle();
    }

    @Override
    public void sendMessage(String msg){
        // Null or empty messages are logged and dropped, and never reach publish or the exception
        // handler.
        if(!StringUtils.isEmpty(msg)){
            try{
                if(logger.isDebugEnabled()){
                    logger.debug("RabbiMsgProducer:{}", msg);
                }
                publish(msg);
            }catch (Exception e){
                // 异常处理
                exceptionHandle(e, msg);
            }
        }else{
            logger.error("sendMessage emtpy message");
        }
    }

    private void publish(String msg){
        // Every publish, including each delayed re-send, gets a new random correlation id.
        CorrelationData correlationData = new CorrelationData(UUID.randomUUID().toString());
        // Interceptors run at publish time, so delayed messages are stored raw and intercepted
        // only when the scheduler finally sends them.
        rabbitTemplate.convertAndSend(define.getExchangeName(),define.getRoutingKey(),QueueBuilder.preHandle(interceptors, msg),correlationData);
    }

    /**
     * Handler exceptions are discarded, so sendMessage(String) never throws to its caller.
     */
    private void exceptionHandle(Exception e, String msg){
        try {
            if(messageProductExceptionProcess!=null){
                messageProductExceptionProcess.exceptionHandle(e, msg);
            }
        }catch (Exception ex){

        }
    }

    @Override
    public void setExceptionProcess(MessageProductExceptionProcess messageProductExceptionProcess){
        this.messageProductExceptionProcess = messageProductExceptionProcess;
    }

    @Override
    public void sendMessage(String msg,Long delayTime) throws RocksDBException {
        // 判断是否需要延伸
        if(define.isDelay()){
            // delay 到数据库
            String cfName = define.getQueueName() + ".delay";

            // Ensures the column family exists before writing; the scheduler reads it without
            // creating it.
            RocksDBUtil.cfAddIfNotExist(cfName);

            long currentTime = System.currentTimeMillis();
            // 分钟转毫秒
            long newTime = currentTime + delayTime * 60 * 1000;
            // The key actually stored is the value putAtFreeTime returns, and that value is what
            // gets logged.
            newTime = RocksDBUtil.putAtFreeTime(cfName, newTime, msg);
            logger.info("存储延迟任务 key:{} 时间：{}", newTime, SimpleDateFormatThreadLocal.format(new Date(newTime)));
        }else{
            // Without delay support the message is sent immediately, and delayTime is ignored.
            sendMessage(msg);
            logger.warn("sendMessage not set delay for msg:{}", msg);
        }
    }


    public void delayTaskHandle(){
        // 判断是否需要延伸
        if(define.isDelay()){
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(10);

            logger.info("------------------生产者；{} 循环执行初始化----------------------------", define.getQueueName() + ".delay");
            // The task waits 30 seconds before the first pass and then repeats every 30 seconds.
            // Its outer catch keeps a failing pass from cancelling later runs.
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        long currentTime = System.currentTimeMillis();
                        // 执行本地任务
                        String cfName = define.getQueueName() + ".delay";
                        List<String> allKey = RocksDBUtil.getAllKey(cfName);
                        if(!CollectionUtils.isEmpty(allKey)){
                            for (String key : allKey) {
                                // Keys must be numeric; a non-numeric key throws and ends the pass
                                // in the outer catch. currentTime is read once per pass, and an
                                // entry is due only when its time is strictly earlier.
                                Long time = Long.valueOf(key);
                                if(time < currentTime){
                                    logger.info("生产者 :{} ,执行延迟任务key:{} 时间：{}", cfName, key, SimpleDateFormatThreadLocal.format(new Date(time)));
                                    String msg = RocksDBUtil.get(cfName, key);

                                    // The message is sent before its key is deleted. A stop
                                    // between the two, or a failed send, re-sends it on the next
                                    // pass rather than losing it.
                                    if(!StringUtils.isEmpty(msg)){
                                        try{
                                            publish(msg);
                                        }catch (Exception e){
                                            logger.error(e.getMessage(), e);
                                            continue;
                                        }
                                    }
                                    // An empty or missing body is deleted without sending
                                    // anything.
                                    RocksDBUtil.delete(cfName, key);
                                }
                            }
                        }

                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }, 30, 30, TimeUnit.SECONDS);
        }
    }
}
