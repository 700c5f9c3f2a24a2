// Stand-in for the QQ sign-in SDK (only what this app uses); no account of its own: setAccount()
// takes a JSONObject with access_token, openid, expires_in, unionid, nickname, gender_type,
// figureurl, figureurl_qq_2 (missing keys are left out of answers). Answers come on the main thread.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class QqAuthClient {
    public static final String KEY_RESPONSE = "key_response";
    public static volatile JSONObject account;
    private String token, openId, expiresIn;

    public static void setAccount(JSONObject a) { account = a; }

    public static QqAuthClient create(String appId, Context ctx, String authorities) { return new QqAuthClient(); }

    /**
     * A token counts as valid only while it matches the set account; the real SDK checks its
     * stored token and expiry.
     */
    public boolean isSessionValid() { return valid(token); }

    public void login(Activity activity, String scope, QqListener l) {
        post(() -> {
            Intent i = loginResult();
            if (i != null) handleResultData(i, l);
            else if (l != null) l.onCancel();
        });
    }

    public void logout(Context ctx) { token = openId = expiresIn = null; }
    public void setAccessToken(String token, String expiresIn) { this.token = token; this.expiresIn = expiresIn; }
    public void setOpenId(String openId) { this.openId = openId; }
    public QqAccessToken getToken() { return new QqAccessToken(token, openId, expiresIn); }

    // The Intent the sign-in screen would hand back for the account, or null.
    public static Intent loginResult() {
        JSONObject a = account;
        return a == null ? null : new Intent().putExtra(KEY_RESPONSE, pick(a, "access_token", "openid", "expires_in").toString());
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, QqListener l) {
        // the login request's own code; MainActivity hands 10100 / 11101 to handleResultData itself
        if (requestCode == 11101) handleResultData(data, l);
    }

    public static void handleResultData(Intent data, QqListener l) {
        String s = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (s == null || l == null) return;
        try {
            l.onComplete(new JSONObject(s));
        } catch (Exception e) {
            l.onError(new QqError(-4, "bad response", s));
        }
    }

    static boolean valid(String t) {
        JSONObject a = account;
        return a != null && t != null && !t.isEmpty() && t.equals(a.optString("access_token"));
    }

    static void answer(QqAccessToken t, QqListener l, String... keys) {
        post(() -> {
            if (l == null) return;
            JSONObject a = account;
            if (t != null && valid(t.accessToken)) l.onComplete(pick(a, keys));
            else l.onError(new QqError(100016, "access token invalid", null));
        });
    }

    private static JSONObject pick(JSONObject a, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) try { o.putOpt(k, a.opt(k)); } catch (Exception ignored) {}
        return o;
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
