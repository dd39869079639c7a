/*
 * Adapts the HTTP layer's two-argument callback to the one-argument service listener: the response
 * is passed on and the HttpError argument is not.
 */
package com.netease.ntesci.service.http;

import com.net.http.HttpError;
import com.net.task.HttpCallback;
import com.netease.ntesci.service.response.NCIServiceResponse;

// Forwards the finished HTTP response to the service listener, if any.
class NCIService$1
  implements HttpCallback<NCIServiceResponse>
{
  final NCIService service;
  final NCIService$NCIHttpServiceListener listener;

  NCIService$1(NCIService service, NCIService$NCIHttpServiceListener listener)
  {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void onServiceHttpRequestComplete(NCIServiceResponse response, HttpError error)
  {
    // With a null listener the finished response is simply discarded.
    if (this.listener != null)
      this.listener.onServiceHttpRequestComplete(response);
  }
}
