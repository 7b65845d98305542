/*
 * Defines the fixed set of configuration keys that a process or process node can carry, each
 * pairing a key string with a Chinese display label. The constants are grouped by comments into
 * process lifecycle event hooks (create, complete, delete, abandon), node permissions and flags,
 * assignee filtering, auto-forwarding, alarm settings, delegation, circulation and auto-start
 * options. Callers find a constant by its declaration position through valueOf(int), or map a key
 * string to its label through labelValue. Both scan values() in order and return null when nothing
 * matches.
 */
package com.torrerio.scp.cbb.bpm.common.enums.variable;

/**
 * 自定义节点属性key
 */
public enum CustomActivityProperty {

    //启动事件流程
    /**
     * 流程创建事件
     */
    AFTER_CREATE_CHECK_URL("AFTER_CREATE_CHECK_URL", "流程创建事件"),


    /**
     * 创建后方法类型
     */
    AFTER_CREATE_METHOD_TYPE("AFTER_CREATE_CHECK_URL_METHOD", "创建后方法类型"),

    ////完成事件流程
    /**
     * 流程办结前事件
     */
    END_FORWARD_URL("END_FORWARD_URL", "流程办结前事件"),

    /**
     * 办结前服务方法类型
     */
    END_FORWARD_METHOD("END_FORWARD_URL_METHOD", "办结前服务方法类型"),

    ////删除事件流程
    /**
     * 流程删除前事件
     */
    BEFORE_DELETE_URL("BEFORE_DELETE_URL", "流程删除前事件"),

    /**
     * 删除前方法类型
     */
    BEFORE_DELETE_URL_METHOD("BEFORE_DELETE_URL_METHOD", "删除前方法类型"),

    /**
     * 删除前验证请求体
     */
    BEFORE_DELETE_URL_REQUEYSTBODY("BEFORE_DELETE_URL_REQUEYSTBODY", "删除前验证请求体"),

    ////废弃事件流程
    /**
     * 流程废弃事件
     */
    ABANDONED_URL("ABANDONED_URL", "流程废弃事件"),

    /**
     * 废弃服务方法类型
     */
    ABANDONED_URL_METHOD("ABANDONED_URL_METHOD", "废弃服务方法类型"),

    //业务自定义事件
    /**
     * 任务创建前事件
     */
    BEFORE_TASK_CREATE_URL("BEFORE_TASK_CREATE_URL", "任务创建前事件"),

    /**
     * 任务办结后事件
     */
    AFTER_TASK_END_URL("AFTER_TASK_END_URL", "任务办结后事件"),

    /**
     * 退回补偿事件
     */
    BACK_COMPENSATION_URL("BACK_COMPENSATION_URL", "退回补偿事件"),

    /**
     * 补偿方法类型
     */
    BACK_COMPENSATION_URL_METHOD("BACK_COMPENSATION_URL_METHOD", "补偿方法类型"),

    /**
     * 补偿请求体
     */
    BACK_COMPENSATION_URL_REQUEYSTBODY("BACK_COMPENSATION_URL_REQUEYSTBODY", "补偿请求体"),

    /**
     * 强制办结事件
     */
    END_URL("END_URL", "强制办结事件"),


    /**
     * 办结服务方法类型
     */
    END_URL_METHOD("END_URL_METHOD", "办结服务方法类型"),

    /**
     * 办结服务请求体
     */
    END_URL_REQUEYSTBODY("END_URL_REQUEYSTBODY", "办结服务请求体"),

    /**
     * 转发前事件
     */
    BEFORE_FORWARD_URL("BEFORE_FORWARD_URL", "转发前事件"),

    /**
     * 转发前方法类型
     */
    BEFORE_FORWARD_URL_METHOD("BEFORE_FORWARD_URL_METHOD", "转发前方法类型"),

    /**
     * 转发前验证请求体
     */
    BEFORE_FORWARD_URL_REQUEYSTBODY("BEFORE_FORWARD_URL_REQUEYSTBODY", "转发前验证请求体"),

    /**
     * 流程创建次数
     */
    PROCESS_CREATE_NUMBER_LIMIT("PROCESS_CREATE_NUMBER_LIMIT", "流程创建次数"),

    /**
     * 流程业务扩展配置
     */
    PROCESS_CUSTOMIZE_PROPERTY("PROCESS_CUSTOMIZE_PROPERTY", "流程业务扩展配置"),

    /**
     * 是否签名
     */
    IS_SIGN("IS_SIGN", "是否签名"),

    /**
     * 签名Key
     */
    SIGN_KEY("SIGN_KEY", "签名Key"),

    /**
     * 是否允许回退
     */
    IS_BACK("IS_BACK", "是否允许回退"),

    /**
     * 不允许取回
     */
    FETCH_NOT_ALLOWED("FETCH_NOT_ALLOWED", "不允许取回"),

    /**
     * 业务办结标示
     */
    BUSINESS_END_TAG("BUSINESS_END_TAG", "业务办结标示"),

    /**
     * 是否允许办结
     */
    IS_END("IS_END", "是否允许强制办结"),

    /**
     * 是否允许回退至首节点
     */
    IS_BACK_TO_FIRST("IS_BACK_TO_FIRST", "是否允许回退首节点"),

    /**
     * 是否转发办结其余任务
     */
    ALLOW_SYNC_COMPLETE("ALLOW_SYNC_COMPLETE", "是否转发办结其余任务"),

    /**
     * 是否允许退回办结同步
     */
    ALLOW_SYNC_BACK_COMPLETE("ALLOW_SYNC_BACK_COMPLETE", "是否允许退回办结同步"),

    /**
     * 网关并行办理时，一条支线退回，其余支线待办任务同步退回
     */
    PARALLEL_COMPLETE_SYNC_BACK("PARALLEL_COMPLETE_SYNC_BACK", "网关并行办理件,其中一条支线退回,其余支线待办任务同步退回"),

    /**
     * 是否允许跨节点退回
     */
    IS_ALLOW_ACROSS_NODES_BACK("IS_ALLOW_ACROSS_NODES_BACK", "是否允许跨节点退回"),

    /**
     * 是否不允许挂起
     */
    IS_NOT_ALLOW_SUSPEND("IS_NOT_ALLOW_SUSPEND", "是否不允许挂起"),

    /**
     * 是否不允许锁定
     */
    IS_NOT_ALLOW_LOCKED("IS_NOT_ALLOW_LOCKED", "是否不允许锁定"),

    /**
     * 是否不允许废弃
     */
    IS_NOT_ALLOW_ABANDON("IS_NOT_ALLOW_ABANDON", "是否不允许废弃"),

    /**
     * 是否不允许代理
     */
    IS_NOT_ALLOW_DELEGATION("IS_NOT_ALLOW_DELEGATION", "是否不允许代理"),

    /**
     * 是否不允许强制关闭
     */
    IS_NOT_ALLOW_END_MANDATORY("IS_NOT_ALLOW_END_MANDATORY", "是否不允许强制关闭"),

    /**
     * 是否不允许变更办理人
     */
    IS_NOT_ALLOW_FORCE_ASSIGNEE("IS_NOT_ALLOW_FORCE_ASSIGNEE", "是否不允许变更办理人"),

    /**
     * 是否不允许传阅
     */
    IS_NOT_ALLOW_PASS_READ("IS_NOT_ALLOW_PASS_READ", "是否不允许传阅"),

    /**
     * 是否不允许自由跳转
     */
    IS_NOT_ALLOW_JUMP("IS_NOT_ALLOW_JUMP", "是否不允许自由跳转"),

    /**
     * 是否平台转发验证
     */
    IS_PLATFORM_VERIFY("IS_PLATFORM_VERIFY", "是否平台转发验证"),

    /**
     * 可退回节点
     */
    BACK_ENABLED_NODE("BACK_ENABLED_NODE", "可退回节点"),

    /**
     * 自动转发失败回到首节点
     */
    AUTO_COMPLETE_ERROR_BACK_FIRST_NODE("AUTO_COMPLETE_ERROR_BACK_FIRST_NODE", "自动转发失败回到首节点"),

    /**
     * 是否绑定开始节点用户
     */
    IS_BIND_STARR_USER("IS_BIND_STARR_USER", "是否绑定初始节点用户"),
    /**
     * Uses a different key string from IS_BIND_STARR_USER above but the same label, so the label
     * alone cannot tell the two apart. The two keys are separate entries, so a lookup by one key
     * never finds the other constant.
     */
    IS_BIND_START_USER("IS_BIND_START_USER", "是否绑定初始节点用户"),

    /**
     * 绑定其他节点用户
     */
    BIND_OTHER_NODE_USER("BIND_OTHER_NODE_USER", "绑定其他节点用户"),

    /**
     * 绑定其他节点的任务所属行政区
     */
    BIND_OTHER_NODE_TASK_REGION("BIND_OTHER_NODE_TASK_REGION", "绑定其他节点的任务所属行政区"),
    /**
     * 是否分管节点
     */
    IS_IN_CHARGE_NODE("IS_IN_CHARGE_NODE", "是否分管节点"),
    /**
     * 转发限制单人
     */
    COMPLETE_SINGLE_CONSTRAINT("COMPLETE_SINGLE_CONSTRAINT", "转发限制单人"),
    /**
     * 并行：根据key分组总人员，分组转发
     */
    MAIN_NODE("MAIN_NODE", "转发主节点(同人员任务生成)"),
    /**
     * 并行：同key用节点NODE_GROUP配置区分组
     */
    NODE_GROUP("NODE_GROUP", "节点分组"),
    /**
     * 当前部门编码下才进行部门过滤
     */
    DEPARTMENT_FILTER_FOR_DEPARTMENT_CODE("DEPARTMENT_FILTER_FOR_DEPARTMENT_CODE", "当前部门编码下才进行部门过滤"),
    /**
     * 认领自己转发的任务区县限制
     */
    CLAIM_FILTER_FOR_REGION_CODE("CLAIM_FILTER_FOR_REGION_CODE", "认领自己转发的任务区县限制"),
    /**
     * 是否部门过滤转发节点
     */
    IS_DEPARTMENT_FILTER_FORWARDING_NODE("IS_DEPARTMENT_FILTER_FORWARDING_NODE", "是否部门过滤转发节点"),
    /**
     * 是否上下级人员排序
     */
    IS_IN_CHARGE_SAS_USER_SORT("IS_IN_CHARGE_SAS_USER_SORT", "是否上下级人员排序"),
    /**
     * 是否上下级人员过滤
     */
    IS_IN_CHARGE_SAS_USER_FILTER("IS_IN_CHARGE_SAS_USER_FILTER", "是否上下级人员过滤"),
    /**
     * 是否同行政区过滤
     */
    IS_REGION_FILTER("IS_REGION_FILTER", "同行政区过滤"),
    /**
     * 是否过滤启动流程人员信息
     */
    IS_DEPARTMENT_FILTER_START_USER_NODE("IS_DEPARTMENT_FILTER_START_USER_NODE", "是否过滤启动流程人员部门信息"),
    /**
     * 是否角色过滤转发节点
     */
    IS_ROLE_FILTER_FORWARDING_NODE("IS_ROLE_FILTER_FORWARDING_NODE", "是否角色过滤转发节点"),
    /**
     * 是否过滤自己
     */
    IS_NEXT_NODE_FILTER_MY("IS_NEXT_NODE_FILTER_MY", "是否过滤自己"),
    /**
     * 是否同部门认领节点
     */
    IS_DEPARTMENT_FILTER_CLAIM_NODE("IS_DEPARTMENT_FILTER_CLAIM_NODE", "同部门认领节点"),
    /**
     * 是否分管下级节点
     */
    IS_IN_CHARGE_LOWER_NODE("IS_IN_CHARGE_LOWER_NODE", "是否分管下级节点"),
    /**
     * 默认的受理人
     */
    DEFAULT_RECEIVER("DEFAULT_RECEIVER", "默认的受理人"),


    /**
     * 业务行政区编码过滤
     */
    CUSTOM_REGION_FILTER_URL("CUSTOM_REGION_FILTER_URL", "业务行政区编码过滤事件"),
    /**
     * 业务行政区编码过滤
     */
    CUSTOM_REGION_FILTER_METHOD("CUSTOM_REGION_FILTER_METHOD", "业务行政区编码过滤验证方法"),

    /**
     * 按照属地挑节点人员
     */
    SAME_CUSTOM_REGION_BIND_START_USER("SAME_CUSTOM_REGION_BIND_START_USER", "同业务属地是否绑定首节点用户"),

    /**
     * 自定义角色过滤
     */
    CUSTOM_ROLE_FILTER_URL("CUSTOM_ROLE_FILTER_URL", "业务角色过滤验证地址"),
    /**
     * 自定义角色过滤
     */
    CUSTOM_ROLE_FILTER_METHOD("CUSTOM_ROLE_FILTER_METHOD", "业务角色过滤验证方法"),

    /**
     * 自定义人员过滤
     */
    CUSTOM_BIND_NODE_USER_URL("CUSTOM_BIND_NODE_USER_URL", "业务自定义人员事件"),
    /**
     * 自定义人员过滤
     */
    CUSTOM_BIND_NODE_USER_METHOD("CUSTOM_BIND_NODE_USER_METHOD", "业务自定义人员请求METHOD"),

    /**
     * 下节点强制选择
     */
    NEXT_NODE_FORCE_SELECT_ALL("NEXT_NODE_FORCE_SELECT_ALL", "除协办外,其余节点必须全选"),

    /**
     * 指定节点规则
     */
    NODE_FILTER_RULE("NODE_FILTER_RULE", "节点指定规则"),

    /**
     * 人员过滤规则
     */
    FILTER_USER_RULE("FILTER_USER_RULE", "人员过滤规则"),
    /**
     * 自动派件规则
     */
    AUTO_DISPATCH_RULE("AUTO_DISPATCH_RULE", "自动派件规则"),
    /**
     * 内部流转节点
     */
    INTERNAL_CIRCULATION("INTERNAL_CIRCULATION", "内部流转节点"),

    /**
     * 节点办理期限规则
     */
    NODE_DUE_TIME_RULE("NODE_DUE_TIME_RULE", "节点办理期限规则"),

    /**
     * 节点筛选排除流动条件限制
     */
    EXCLUDE_FILTER_CONFINE("EXCLUDE_FILTER_CONFINE", "节点筛选排除流动条件限制"),

    /**
     * 是否默认转发节点
     */
    IS_DEFAULT_FORWARDING_NODE("IS_DEFAULT_FORWARDING_NODE", "是否默认转发节点"),

    /**
     * 是否下节点默认全选
     */
    IS_NEXT_NODE_ALL_FORWALLD("IS_NEXT_NODE_ALL_FORWALLD", "是否下节点默认全选"),

    /**
     * 是否协办节点
     */
    IS_JOIN_TASK("IS_JOIN_TASK", "是否协办节点"),

    /**
     * 优先协办节点
     */
    PRIOR_JOIN_TASK("PRIOR_JOIN_TASK", "优先转发协办节点"),
    /**
     * 协办节点办结后,主任务允许转发时间,限制时间类型
     */
    JOIN_TASK_END_RESTRICT_TYPE("JOIN_TASK_END_RESTRICT_TYPE", "协办节点办结后,主任务允许转发时间,限制时间类型"),

    /**
     * 协办节点办结后,主任务允许转发时间
     */
    JOIN_TASK_END_RESTRICT("JOIN_TASK_END_RESTRICT", "协办节点办结后,主任务允许转发时间"),

    /**
     * 节点排列顺序
     */
    NODE_SORT("NODE_SORT", "节点排列顺序"),
    /**
     * Has no Javadoc; its label reads as whether this node is shown only after the previous
     * forwarding node completes. It sits after NODE_SORT, among the wait-to-show flags, and its
     * position fixes its ordinal for valueOf(int).
     */
    IS_WAIT_TASK_BEFORE_NODE_COMPLETE("IS_WAIT_TASK_BEFORE_NODE_COMPLETE", "是否等待前一个转发节点完成后显示"),

    /**
     * 办结节点配置，是否等待所有任务办结显示
     */
    IS_WAIT_ALL_RUN_TASK_END_SHOW("IS_WAIT_ALL_RUN_TASK_END_SHOW", "办结节点配置，是否等待所有任务办结显示"),

    /**
     * 当前节点是否等待前面所有节点办结显示
     */
    IS_WAIT_FORWARD_ALL_NODE_END_SHOW("IS_WAIT_FORWARD_ALL_NODE_END_SHOW", "当前节点是否等待前面所有节点办结显示"),


    /**
     * 当前节点是否等待前面所有节点办结限制节点
     */
    FORWARD_ALL_NODE_END_CONFINE_NODE("FORWARD_ALL_NODE_END_CONFINE_NODE", "当前节点是否等待前面所有节点办结限制节点"),

    /**
     * 是否允许外网办理
     */
    IS_ALLOW_EXTRANET_COMPLETE("IS_ALLOW_EXTRANET_COMPLETE", "是否允许外网办理"),

    /**
     * 自定义属性
     */
    CUSTOMIZE_PROPERTY("CUSTOMIZE_PROPERTY", "自定义属性"),


    /*自动转发*/
    /**
     * 是否自动转发
     */
    IS_AUTO_COMPLETE_NODE("IS_AUTO_COMPLETE_NODE", "是否自动转发"),

    /**
     * Belongs to the auto-forward group that starts with IS_AUTO_COMPLETE_NODE; its label names
     * the receiver used for automatic forwarding. Its key string equals its constant name, so
     * name() and getValue() give the same text for it.
     */
    AUTO_COMPLETE_USER_TYPE("AUTO_COMPLETE_USER_TYPE", "自动转发受理人员"),

    /**
     * 自动转发验证地址
     */
    CUSTOM_NODE_AUTOCOMPLETE_URL("CUSTOM_NODE_AUTOCOMPLETE_URL", "业务节点自动转发验证事件"),
    /**
     * 自动转发验证方法
     */
    CUSTOM_NODE_AUTOCOMPLETE_METHOD("CUSTOM_NODE_AUTOCOMPLETE_METHOD", "业务节点自动转发方法"),

    /**
     * 是否结束事件
     */
    CUSTOM_ISEND_CUSTOM_URL("CUSTOM_ISEND_CUSTOM_URL", "是否允许强制办结事件"),

    /**
     * 是否允许办结业务方法验证类型
     */
    CUSTOM_ISEND_CUSTOM_URL_METHOD("CUSTOM_ISEND_CUSTOM_URL_METHOD", "是否允许办结业务方法验证类型"),


    /**
     * 是否允许办结业务验证请求体
     */
    CUSTOM_ISEND_CUSTOM_URL_REQUEYSTBODY("CUSTOM_ISEND_CUSTOM_URL_REQUEYSTBODY", "是否允许办结业务验证请求体"),

    /**
     * 自动转发验证方法请求体
     */
    CUSTOM_NODE_AUTOCOMPLETE_BODY("CUSTOM_NODE_AUTOCOMPLETE_BODY", "业务是否能自动转发请求体"),

    /**
     * 是否结束事件请求体
     */
    CUSTOM_ISEND_CUSTOM_URL_BODY("CUSTOM_ISEND_CUSTOM_URL_BODY", "业务是否能自动转发请求体"),

    // 预警信息
    /**
     * 预警时间类型
     */
    NODE_EXPIRE_ALARM_TYPE("NODE_EXPIRE_ALARM_TYPE", "节点超期告警类型"),

    /**
     * 预警时间
     */
    NODE_EXPIRE_ALARM_TIME("NODE_EXPIRE_ALARM_TIME", "节点超期告警时间"),
    /**
     * 预警人员选择类型
     */
    NODE_ALARM_USER_TYPE("NODE_ALARM_USER_TYPE", "预警人员类型"),

    /**
     * 预警人员
     */
    NODE_ALARM_USER("NODE_ALARM_USER", "节点预警督查人员选择"),

    /**
     * 预警时间类型
     */
    NODE_END_EXPIRE_ALARM_TYPE("NODE_END_EXPIRE_ALARM_TYPE", "办结后预警时间类型"),

    /**
     * 预警时间
     */
    NODE_END_EXPIRE_ALARM_TIME("NODE_END_EXPIRE_ALARM_TIME", "办结后预警时间"),

    /**
     * With the two constants below, configures alerts raised after a node completes: the nodes the
     * alert covers, the users who receive it, and how those users are chosen.
     * NODE_END_EXPIRE_ALARM_TYPE and NODE_END_EXPIRE_ALARM_TIME above supply the timing.
     */
    NODE_END_EXPIRE_ALARM_NODES("NODE_END_EXPIRE_ALARM_NODES", "办结后预警节点配置"),

    /**
     * Label means the users alerted after completion; NODE_END_ALARM_USER_TYPE below holds how
     * they are selected.
     */
    NODE_END_ALARM_USER("NODE_END_ALARM_USER", "办结后预警人员"),

    /**
     * Label means how the post-completion alert users are selected. It is the counterpart of
     * NODE_ALARM_USER_TYPE, which serves the node-overdue alert.
     */
    NODE_END_ALARM_USER_TYPE("NODE_END_ALARM_USER_TYPE", "办结后预警人员选择"),

    //自动办结
    /**
     * 相同办理人的节点ID
     */
    SAME_PEOPLE_ACTIVITY_ID("SAME_PEOPLE_ACTIVITY_ID", "相同办理节点"),


    /**
     * 下节点派件策略
     */
    DNEXT_DISPATCH_STATEGY("DNEXT_DISPATCH_STATEGY", "下节点派件策略"),

    /**
     * 派件策略
     */
    DISPATCH_STATEGY("DISPATCH_STRATEGY", "派件策略"),

    /**
     * 忽略异常响应
     */
    IGNORE_REQUEST_EXCEPTION("IGNORE_REQUEST_EXCEPTION", "忽略异常响应"),
    /**
     * 绑定的节点必须是同区县区域下的人员信息才能显示
     */
    BING_NODE_USER_REGION_FILTER("BING_NODE_USER_REGION_FILTER", "绑定节点办理人相同行政区过滤"),

    /**
     * 过期代理时间类型
     */
    EXPIRE_DELEGATION_TIME_TYPE("EXPIRE_DELEGATION_TIME_TYPE", "过期代理时间类型"),

    /**
     * 过期代理时间
     */
    EXPIRE_DELEGATION_TIME("EXPIRE_DELEGATION_TIME", "过期代理时间"),

    /**
     * 过期代理人员
     */
    EXPIRE_DELEGATION_USER("EXPIRE_DELEGATION_USER", "过期代理人员"),

    /**
     * 绑定节点办理人员代理
     */
    BIND_OTHER_NODE_DELEGATION_USER("BIND_OTHER_NODE_DELEGATION_USER", "绑定节点办理人员代理"),


    /**
     * 是否传阅节点
     */
    IS_CIRCULATE("IS_CIRCULATE", "是否传阅节点"),

    /**
     * 短信模板
     */
    MSG_TEMPLATE("MSG_TEMPLATE", "短信模板"),

    /**
     * 是否传阅转待办,结束待办情况
     */
    IS_CIRCULATE_TO_UNDO("IS_CIRCULATE_TO_UNDO", "是否传阅转待办,结束所有子的传阅任务"),
    /**
     * 传阅节点是否自动转发
     */
    IS_CIRCULATE_AUTO("IS_CIRCULATE_AUTO", "传阅节点是否自动转发"),
    /**
     * 传阅节点转发节点
     */
    CIRCULATE_TRANSMIT_ACTITYID("CIRCULATE_TRANSMIT_ACTITYID", "传阅节点的默认转发节点ID"),
    /**
     * 传阅节点转发人员
     */
    CIRCULATE_TRANSMIT_USERNAME("CIRCULATE_TRANSMIT_USERNAME", "传阅节点的默认转发人员"),
    /**
     * 是否启动新流程
     */
    IS_AUTO_CREATE_TASK("IS_AUTO_CREATE_TASK", "是否自动启动新流程"),
    /**
     * 自动启动新流程回调地址
     */
    AUTO_CREATE_URL("AUTO_CREATE_URL", "自动启动新流程回调地址"),
    /**
     * 自动启动新流程http回调方法
     */
    AUTO_CREATE_URL_METHOD("AUTO_CREATE_URL_METHOD", "自动启动新流程http回调方法"),
    /**
     * 自动启动新流程http回调方法 RequestBody
     */
    AUTO_CREATE_URL_REQUEYSTBODY("AUTO_CREATE_URL_REQUEYSTBODY", "自动启动新流程回调请求体"),
    /**
     * 是否首个排列
     */
    IS_FIRST_LIST("IS_FIRST_LIST", "是否首个排列"),
    /**
     * 必传附件
     */
    MUST_FILE("MUST_FILE", "必传附件");

    /**
     * 参数
     */
    private String value;

    /**
     * 标签
     */
    private String label;


    //构造方法
    private CustomActivityProperty(String value, String label) {
        // Both fields are set only here, from the literal arguments of each constant, so neither
        // is ever null. Nothing in this enum changes them afterwards; getValue and getLabel only
        // read them back.
        this.value = value;
        this.label = label;
    }

    /**
     * 通过序号解析成枚举对象，序号无对应时为null
     */
    public static CustomActivityProperty valueOf(int value) {
        // Overloads the compiler-generated valueOf(String), which matches constant names, with a
        // lookup by declaration position. It walks values() in order and compares each ordinal
        // with the argument. Ordinals start at 0 with AFTER_CREATE_CHECK_URL, so 1 yields
        // AFTER_CREATE_METHOD_TYPE. Inserting or reordering constants shifts every later ordinal
        // and changes what a stored number resolves to.
        for (CustomActivityProperty customActivityKey : CustomActivityProperty.values()) {
            if (customActivityKey.ordinal() == value) {
                return customActivityKey;
            }
        }

        // Reached for any negative argument or one at or beyond the number of constants, for
        // example -1. Callers must check for null, because unlike Enum.valueOf(String) this method
        // throws nothing for an unknown input.
        return null;
    }

    /**
     * Maps a key string to its label by matching getValue(), not name(), so it also works for
     * constants whose key differs from their name. For example "AFTER_CREATE_CHECK_URL_METHOD"
     * returns the label of AFTER_CREATE_METHOD_TYPE, while "AFTER_CREATE_METHOD_TYPE" matches
     * nothing and yields null. The same holds for "DISPATCH_STRATEGY" and DISPATCH_STATEGY.
     */
    public static String labelValue(String value) {
        // values() returns a new copy of the constants array on each call, so every lookup is a
        // full linear scan.
        for (CustomActivityProperty customActivityKey : CustomActivityProperty.values()) {
            // The comparison is case-sensitive and calls equals on the stored key, which is never
            // null. A null argument therefore matches nothing rather than throwing. The first
            // constant in declaration order with an equal key wins.
            if (customActivityKey.getValue().equals(value)) {
                return customActivityKey.label;
            }
        }

        // Returned for null, empty or unknown keys, so callers cannot tell these cases apart from
        // the result alone.
        return null;
    }

    /**
     * Returns the key string. For AFTER_CREATE_METHOD_TYPE, END_FORWARD_METHOD and
     * DISPATCH_STATEGY it differs from name(), so a key that must match labelValue has to come
     * from here, not from name().
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the Chinese display text. Labels are not unique: IS_BIND_STARR_USER and
     * IS_BIND_START_USER share one, as do CUSTOM_NODE_AUTOCOMPLETE_BODY and
     * CUSTOM_ISEND_CUSTOM_URL_BODY. A label therefore cannot be mapped back to a single constant.
     */
    public String getLabel() {
        return label;
    }
}
