// Stand-in for the openadsdk ad SDK: a blank grey "广告" block (AdSlot size in dp) in a Dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private AdInteractionListener listener;
    private TextView view;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) { this.context = context; this.slot = slot; }

    public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }

    private int px(float dp) { return dp > 0 ? Math.round(dp * context.getResources().getDisplayMetrics().density) : -2; }

    public View getExpressAdView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            view.setLayoutParams(new ViewGroup.LayoutParams(px(slot.width), px(slot.height)));
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, getInteractionType()); });
        }
        return view;
    }

    public void render() {
        View v = getExpressAdView();
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onRenderSuccess(v, slot.width, slot.height); });
    }

    public void showInteractionExpressAd(Activity activity) {
        View v = getExpressAdView();
        if (dialog != null) dialog.dismiss();
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v, v.getLayoutParams());
        dialog.setOnDismissListener(d -> { if (listener != null) listener.onAdDismiss(); });
        dialog.show();
        TTAdSdk.lastShownAd = this;
        if (listener != null) listener.onAdShow(v, getInteractionType());
    }

    public boolean isShowing() { return dialog != null && dialog.isShowing(); }

    public void destroy() {
        listener = null;
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Always an empty list in this stub, while the SDK returns the ad's dislike reasons.
     */
    public List<FilterWord> getFilterWords() { return new ArrayList<>(); }
    public Object getPersonalizationPrompt() { return null; }
    /**
     * The callback is dropped here, so it is never called, unlike the SDK, which calls it from its
     * dislike dialog.
     */
    public void setDislikeCallback(Activity a, TTAdDislike.DislikeInteractionCallback cb) {}
    /**
     * Fixed to the browser type here; the SDK reports each ad's type.
     */
    public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_BROWSER; }
    public void setDownloadListener(TTAppDownloadListener l) {}

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
        void onAdDismiss();
    }
}
