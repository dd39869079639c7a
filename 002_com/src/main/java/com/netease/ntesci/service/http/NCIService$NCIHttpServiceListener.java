/*
 * Callback that receives a finished service response, typed to the expected response subclass.
 */
package com.netease.ntesci.service.http;

import com.netease.ntesci.service.response.NCIServiceResponse;

public interface NCIService$NCIHttpServiceListener<T extends NCIServiceResponse>
{
  void onServiceHttpRequestComplete(T response);
}
