package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 听书时的对话框：继续、定时、取消定时、退出听书（完整的界面由听书的 issue 补上）
 */
public class ListenBookDialog extends DialogFragment {
    public OnListenListener listener;
    public int minutes;
    public int seconds;

    public interface OnListenListener {
        void onCancelTimer();

        void onContinue();

        void onSetTimer(int minutes, int seconds);

        void onExit();
    }

    public void setOnListenListener(OnListenListener listener) {
        this.listener = listener;
    }

    /** 显示剩余时间 */
    public void updateTimer(int minutes, int seconds) {
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public void resetTimer() {
        updateTimer(0, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setTitle("听书")
                .setPositiveButton("继续听书", (d, w) -> listener.onContinue())
                .setNegativeButton("退出听书", (d, w) -> listener.onExit())
                .create();
    }
}
