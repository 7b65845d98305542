/*
 * Turns one audit record into a flat string map of id, index, operate, type and JSON payload,
 * optionally SM4-encrypts the payload, and publishes the map as a single JSON message on the
 * injected producer queue. Both send overloads drop an empty payload with an error log, then run
 * init followed by sendLog. The security properties supply the key, read afresh at each
 * encryption.
 */
package com.torrerio.scp.framework.starter.app.audit.sender;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.alibaba.fastjson2.JSON;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

import static com.torrerio.scp.framework.starter.app.audit.support.LogAttributes.SAVE_OPT;

public class MqLogSender implements LogSender{

    private final static Logger logger = LoggerFactory.getLogger(MqLogSender.class);

    private final MessageProducerQueue queue;

    private final AppSecurityProperties appSecurityProperties;

    public MqLogSender(MessageProducerQueue queue,AppSecurityProperties appSecurityProperties) {
        this.queue=queue;
        this.appSecurityProperties=appSecurityProperties;
    }

    @Override
    public void send(String index, String id, String type, String operate, String jsonData) {
        // A null or "" payload is logged and dropped; this overload never encrypts.
        if(!StringUtils.isEmpty(jsonData)){
            sendLog(init(index,id,type,operate,jsonData,false));
        }else{
            logger.error("MqLogSender send empty json data!");
        }
    }

    @Override
    public void send(String index, String id, String type, String operate, String jsonData, boolean encryption) {
        if(StringUtils.hasLength(jsonData)){
            sendLog(init(index,id,type,operate,jsonData,encryption));
        }else{
            logger.error("MqLogSender send empty json data!");
        }
    }

    /**
     * Blank id, index and type are left out of the map rather than stored empty. A blank operate
     * falls back to SAVE_OPT, so "operate" is always present. Encryption happens only when it is
     * requested and an auth key with length is configured; otherwise the plain JSON goes out even
     * if encryption was asked for.
     */
    private Map<String,String> init(String index,String id,String type,String operate,String jsonData,boolean encryption){
        Map<String,String> log=new HashMap<>();
        if(StringUtils.hasLength(id)){
            log.put("id",id);
        }
        if(StringUtils.hasLength(index)){
            log.put("index",index);
        }
        if(!StringUtils.hasLength(operate)){
            operate= SAVE_OPT;
        }
        log.put("operate",operate);
        if(StringUtils.hasLength(type)){
            log.put("type",type);
        }
        if(encryption&&StringUtils.hasLength(appSecurityProperties.getAuthKey())){//加密
            encryptionData(log,jsonData);
        }else{
            log.put("jsonData",jsonData);
        }
        return log;
    }

    private void encryptionData(Map<String,String> log,String jsonData){
        try {
            // A new cipher is built on each call from the auth key's bytes in the platform default
            // charset, using ECB mode with PKCS5 padding, and its output is hex.
            SM4 hsm4 = new SM4(Mode.ECB, Padding.PKCS5Padding,appSecurityProperties.getAuthKey().getBytes());
            String enc = hsm4.encryptHex(jsonData);
            // The "encryption" marker tells readers that the payload is SM4 hex. On any exception
            // neither key is written, so the map has no jsonData and sendLog skips it.
            log.put("encryption","sm4");
            log.put("jsonData",enc);
        }catch (Exception e){
            logger.error("MqLogSender encryption failed, log not sent", e);
        }

    }

    private void sendLog(Map<String,String> log){
        // jsonData is missing only after a failed encryption, and such records are not sent.
        if(!log.containsKey("jsonData")){
            return;
        }
        try {
            String json = JSON.toJSONString(log);
            // Serialization and queue errors are logged and swallowed, so delivery problems never
            // propagate to callers.
            queue.sendMessage(json);
        }catch(Exception e){
            logger.error("MqSender", e);
        }
    }
}
