/*
 * Declares a deprecated Feign client for the BPM provider's /manage/test endpoints, using the same
 * service-name and path-prefix properties as the other manage clients. Each method is a single
 * standalone GET or POST.
 */
package com.torrerio.scp.cbb.bpm.common.clients.manage;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.bpm-provider:scp-bpm-provider}",
        path = "${app.services.bpm-provider-path:}/manage/test")
@Deprecated
public interface TestClient {

    /**
     * The count argument is sent as a required query parameter, and the provider's answer comes
     * back as a primitive boolean.
     */
    @RequestMapping(value = "/time-out", method = RequestMethod.GET)
    boolean timeOut(@RequestParam("count") int count);

    @RequestMapping(value = "/http-forward", method = RequestMethod.GET)
    String httpForward();

    @RequestMapping(value = "/http-back", method = RequestMethod.GET)
    String httpBack();

    /**
     * signalName is required, while executionId may be null.
     */
    @RequestMapping(value = "/sendSignal", method = RequestMethod.GET)
    String sendSignal(@RequestParam("signalName") String signalName,
                      @RequestParam(value = "executionId", required = false) String executionId);

    /**
     * messageName and businessKey go out as required query parameters, and the variables map is
     * serialized as the JSON body.
     */
    @RequestMapping(value = "/sendMessage", method = RequestMethod.POST)
    String sendMessage(@RequestParam("messageName") String messageName,
                       @RequestParam("businessKey") String businessKey,
                       @RequestBody Map<String, Object> variables);
}
