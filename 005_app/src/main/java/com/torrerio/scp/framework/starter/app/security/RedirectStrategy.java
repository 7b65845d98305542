package com.torrerio.scp.framework.starter.app.security;

import com.torrerio.scp.framework.starter.app.support.ScpHttpServletRequest;
import com.torrerio.scp.framework.starter.app.support.ScpHttpServletResponse;

import java.io.IOException;

/*
 * Performs actions which result in a redirect.<p>The implementing class should make whatever
 * modifications to the URL are needed, such as adding a servlet context path, or context relative
 * redirection (in the case of HTTP/1.0). </p>
 */
public interface RedirectStrategy {

  /**
   * Performs a redirect to the supplied URL, transforming it if necessary.<p>The precise action is
   * dependent on the HTTP version of the supplied request.
   *
   * @param request The original request, which may be inspected to determine the HTTP version etc..
   * @param response The response object which can be used to commit the redirection.
   * @param url the URL which we have to redirect.
   * @throws IOException in the event of any failure
   */
  void sendRedirect(ScpHttpServletRequest request, ScpHttpServletResponse response,
      String url) throws IOException;


}
