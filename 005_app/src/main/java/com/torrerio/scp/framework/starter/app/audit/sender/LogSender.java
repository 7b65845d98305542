package com.torrerio.scp.framework.starter.app.audit.sender;

public interface LogSender {
    /**
     * 发送采集数据
     * @param index es同步的索引
     * @param id  索引id
     * @param type 消息类型，可以作索引归属
     * @param operate 操作类型，新建，更新等
     * @param jsonData jsonString
     */
    void send(String index,String id,String type,String operate,String jsonData);

    /**
     * 发送采集数据,并按需加密
     * @param index es同步的索引
     * @param id  索引id
     * @param type 消息类型，可以作索引归属
     * @param operate 操作类型，新建，更新等
     * @param jsonData jsonString
     * @param encryption 是否加密 http 的body加密 sql加密等
     */
    void send(String index,String id,String type,String operate,String jsonData,boolean encryption);
}
