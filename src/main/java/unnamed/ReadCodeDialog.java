/*
 * Asks the reader to act on a locked chapter. Code 600 offers a purchase, with the price and an
 * auto-buy box preset from PayConfig.autoBuy; any other code offers VIP. The positive button
 * passes the ReadCode and the box state to the listener. readCode must come from the one-argument
 * constructor before the dialog is created.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.app.readbook.bean.ReadCode;
import com.app.readbook.view.page.ScreenUtils;

/**
 * 受限章节的对话框：600 显示价格和“自动购买”，确认即购买；601 提示开通 VIP
 */
public class ReadCodeDialog extends ReaderDialog {
    public ReadCode readCode;
    public OnReadCodeListener listener;
    public CheckBox cbAuto;

    public ReadCodeDialog(ReadCode readCode) {
        this.readCode = readCode;
    }

    public ReadCodeDialog() {
    }

    public void setOnReadCodeListener(OnReadCodeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any code other than 600 falls into the VIP branch.
        boolean buy = readCode.getErrorCode() == 600;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(readCode.getChapter_name())
                .setNegativeButton("取消", null)
                .setPositiveButton(buy ? "购买" : "开通VIP", (d, w) -> {
                    // cbAuto exists only on the purchase branch, so the VIP branch reports false.
                    if (listener != null) listener.onConfirm(readCode, cbAuto != null && cbAuto.isChecked());
                });
        if (buy) {
            cbAuto = new CheckBox(requireContext());
            cbAuto.setText("自动购买后面的章节");
            cbAuto.setChecked(PayConfig.autoBuy);
            FrameLayout box = new FrameLayout(requireContext());
            int p = ScreenUtils.dpToPx(20);
            box.setPadding(p, 0, p, 0);
            box.addView(cbAuto);
            builder.setMessage("本章需要购买，价格 " + readCode.getMoney() + " 书币").setView(box);
        } else {
            builder.setMessage("本章是VIP章节，开通VIP后即可阅读");
        }
        return builder.create();
    }
}
