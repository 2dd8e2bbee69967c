// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not served anywhere reachable; no QQ app here). login()
// opens nothing: the sign-in stays pending until a test or driver calls Tencent.answerLogin(openid, accessToken) (or
// cancelLogin()). The answer reaches the activity that called login() as an activity result with request code 11101,
// as QQ's would, and the activity hands it to onActivityResultData, which gives the listener the token as a
// JSONObject {ret, openid, access_token, pay_token, expires_in, pf, pfkey, msg}.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Unlike QQ's Tencent, this stub has no logout, setAccessToken or setOpenId.
 */
public class Tencent {

    private static final int REQUEST_LOGIN = 11101;
    private static final String KEY_RESPONSE = "key_response";

    private static boolean permissionGranted;
    private static Tencent instance;
    private static WeakReference<Activity> pendingLogin;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** The user's consent to the SDK; createInstance answers null until it is given. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (!permissionGranted) return null;
        if (instance == null || !instance.appId.equals(appId)) instance = new Tencent(appId);
        return instance;
    }

    /** This stand-in keeps no session between sign-ins. */
    public boolean isSessionValid() {
        return false;
    }

    /** Starts a sign-in for activity; its answer comes from answerLogin or cancelLogin. */
    public int login(Activity activity, String scope, IUiListener listener) {
        synchronized (Tencent.class) {
            pendingLogin = new WeakReference<>(activity);
        }
        return 0;
    }

    /** Handles a sign-in result the activity received; false when requestCode is not QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (listener == null) return true;
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "解析服务器返回数据失败", response));
        }
        return true;
    }

    /** Test/driver hook: the pending sign-in succeeds for this QQ user with this token. */
    public static void answerLogin(String openid, String accessToken) {
        JSONObject token = new JSONObject();
        try {
            token.put("ret", 0)
                    .put("openid", openid)
                    .put("access_token", accessToken)
                    .put("pay_token", "")
                    .put("expires_in", 7776000)
                    .put("pf", "openmobile_android")
                    .put("pfkey", "")
                    .put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(Activity.RESULT_OK, new Intent().putExtra(KEY_RESPONSE, token.toString()));
    }

    /** Test/driver hook: the pending sign-in is cancelled by the user. */
    public static void cancelLogin() {
        deliver(Activity.RESULT_CANCELED, null);
    }

    private static void deliver(int resultCode, Intent data) {
        Activity activity;
        synchronized (Tencent.class) {
            activity = pendingLogin == null ? null : pendingLogin.get();
            pendingLogin = null;
        }
        if (activity == null) return;
        Runnable result = () -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                        int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_LOGIN, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot hand the QQ sign-in result to " + activity, e);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) result.run();
        else new Handler(Looper.getMainLooper()).post(result);
    }
}
