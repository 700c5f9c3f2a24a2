/*
 * Builds the listening dialog in code: a centered timer label, a row of four equal-width buttons,
 * and continue and exit dialog buttons, all routed to OnListenListener. The owner pushes the
 * countdown in through updateTimer. It stores minutes and seconds so that onCreateDialog can show
 * them again when the label is rebuilt. The listener is called without a null check, so it has to
 * be set before the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.app.readbook.view.page.ScreenUtils;

import java.util.Locale;

/**
 * 听书时的对话框：继续听书、定时（15/30/60 分钟）、取消定时、退出听书；显示定时的剩余时间
 */
public class ListenBookDialog extends ReaderDialog {
    public OnListenListener listener;
    public int minutes;
    public int seconds;
    public TextView tvTimer;

    public interface OnListenListener {
        void onCancelTimer();

        void onContinue();

        void onSetTimer(int minutes, int seconds);

        void onExit();
    }

    public void setOnListenListener(OnListenListener listener) {
        this.listener = listener;
    }

    /** 显示剩余时间：minutes 为定的分钟数，seconds 为剩下的秒数 */
    public void updateTimer(int minutes, int seconds) {
        this.minutes = minutes;
        this.seconds = seconds;
        // tvTimer is null until onCreateDialog runs, but the values are still stored. Seconds
        // become mm:ss, so 30 minutes with 125 seconds left shows 02:05. Zero or fewer seconds
        // shows the untimed text.
        if (tvTimer != null) tvTimer.setText(seconds > 0
                ? String.format(Locale.US, "定时%d分钟，剩余 %02d:%02d", minutes, seconds / 60, seconds % 60) : "未定时");
    }

    public void resetTimer() {
        updateTimer(0, 0);
    }

    /** 定时到点时可能在后台，关掉对话框不必保存状态 */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.VERTICAL);
        int p = ScreenUtils.dpToPx(16);
        box.setPadding(p, p / 2, p, 0);
        tvTimer = new TextView(requireContext());
        tvTimer.setGravity(Gravity.CENTER);
        box.addView(tvTimer);
        // Shows whatever the owner set before the view existed.
        updateTimer(minutes, seconds);
        LinearLayout row = new LinearLayout(requireContext());
        box.addView(row);
        // 0 stands for the cancel button, so the row is three timer lengths followed by cancel.
        for (int m : new int[]{15, 30, 60, 0}) {
            Button b = new Button(requireContext(), null, android.R.attr.borderlessButtonStyle);
            b.setText(m > 0 ? m + "分钟" : "取消定时");
            b.setMinWidth(0);
            b.setPadding(0, 0, 0, 0);
            b.setSingleLine();
            b.setOnClickListener(v -> {
                if (m > 0) listener.onSetTimer(m, m);
                else listener.onCancelTimer();
            });
            // Zero width with weight 1 splits the row into equal quarters; -2 is WRAP_CONTENT
            // height.
            row.addView(b, new LinearLayout.LayoutParams(0, -2, 1));
        }
        return new AlertDialog.Builder(requireContext()).setTitle("听书").setView(box)
                .setPositiveButton("继续听书", (d, w) -> listener.onContinue())
                .setNegativeButton("退出听书", (d, w) -> listener.onExit())
                .create();
    }
}
