/*
 * Builds ResultBean responses: success sets the flag, data and a message, defaulting the message
 * to "success"; fail sets only the flag and a message.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;

/**
 * 返回结果转化的类
 */
public class ResultUtil
{
   public static ResultBean success(Object data)
   {
      return success(data,"success");
   }

   public static ResultBean success(Object data,String message)
   {
      ResultBean resultBean = new ResultBean();
      resultBean.setSuccess(true);
      resultBean.setData(data);
      resultBean.setMessage(message);
      return resultBean;
   }

   public static ResultBean fail(String message)
   {
      // Data is never set here, so it keeps whatever ResultBean starts with.
      ResultBean resultBean = new ResultBean();
      resultBean.setSuccess(false);
      resultBean.setMessage(message);
      return resultBean;
   }
}
