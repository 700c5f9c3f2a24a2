// Small replacement for the app-update library (only what this app uses). check() reads a JSON
// {versionCode, versionName, content, url}; if newer than the app, shows lastDialog.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;

import org.json.JSONObject;

public class AppUpdater {
    public static volatile AlertDialog lastDialog;

    public interface HttpManager {
        void get(String url, Callback cb);

        interface Callback {
            void onResponse(String body);
            void onError(Exception e);
        }
    }

    public static class Builder {
        private final Activity act;
        private String url;
        private int themeColor = 0xFF3F51B5, textColor = 0xFFFFFFFF, topImage;
        private HttpManager http;

        public Builder(Activity activity) { act = activity; }
        public Builder setUpdateUrl(String url) { this.url = url; return this; }
        public Builder setThemeColor(int c) { themeColor = c; return this; }
        public Builder setTextColor(int c) { textColor = c; return this; }
        public Builder setTopImage(int res) { topImage = res; return this; }
        public Builder setHttpManager(HttpManager m) { http = m; return this; }

        public void check() {
            if (http != null && url != null) http.get(url, new HttpManager.Callback() {
                public void onResponse(String body) { new Handler(Looper.getMainLooper()).post(() -> handle(body)); }
                public void onError(Exception e) { Log.w("AppUpdater", "check failed", e); }
            });
        }

        private void handle(String body) {
            try {
                JSONObject j = new JSONObject(body);
                long mine = PackageInfoCompat.getLongVersionCode(act.getPackageManager().getPackageInfo(act.getPackageName(), 0));
                if (j.getLong("versionCode") > mine && !act.isFinishing()) show(j.optString("versionName"), j.optString("content"), j.optString("url"));
            } catch (Exception e) {
                Log.w("AppUpdater", "bad version file", e);
            }
        }

        private void show(String name, String content, String apk) {
            String title = "发现新版本 " + name;
            LinearLayout top = new LinearLayout(act);
            top.setOrientation(LinearLayout.VERTICAL);
            ImageView iv = new ImageView(act);
            iv.setAdjustViewBounds(true);
            if (topImage != 0) iv.setImageResource(topImage);
            top.addView(iv, -1, -2);
            TextView tv = new TextView(act);
            int pad = (int) (16 * act.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, 0);
            tv.setText(title);
            top.addView(tv);
            AlertDialog d = new AlertDialog.Builder(act).setCustomTitle(top).setMessage(content)
                    .setPositiveButton("立即更新", (x, w) -> {
                        try {
                            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)));
                        } catch (Exception e) {
                            Log.w("AppUpdater", apk, e);
                        }
                    }).setNegativeButton("以后再说", null).create();
            d.setTitle(title);
            d.show();
            d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(textColor);
            d.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(themeColor);
            d.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColor);
            lastDialog = d;
        }
    }
}
