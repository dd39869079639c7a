package com.net.http;

import com.android.volley.VolleyError;

/**
 * Error carrying either a transport error VolleyError or a numeric code. The code defaults to 1.
 */
public class HttpError
{
    private int code = 1;
    private VolleyError error;

    public HttpError(VolleyError error)
    {
        this.error = error;
    }

    public HttpError(int errorCode)
    {
        code = errorCode;
    }

    public int getCode()
    {
        return code;
    }

    /**
     * A wrapped VolleyError's message wins over the code. Codes 2 and 3 have their own messages, and every
     * other code gets the generic failure text.
     */
    public String getMessage()
    {
        if (error != null)
        {
            return error.getLocalizedMessage();
        }
        switch (code)
        {
            case 2:
                return "返回数据格式错误";
            case 3:
                return "数据编码错误";
            default:
                return "网络请求失败";
        }
    }
}
