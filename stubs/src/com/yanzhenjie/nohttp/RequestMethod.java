// Stand-in for NoHttp's com.yanzhenjie.nohttp.RequestMethod (not served anywhere reachable): the one method the app uses.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    /**
     * NoHttp also defines POST, PUT, DELETE, HEAD and others, but this stub has only GET.
     */
    GET
}
