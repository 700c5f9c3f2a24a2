/*
 * Receives the confirmed chapter prompt and whether the auto-buy box was ticked.
 */
package unnamed;

import com.app.readbook.bean.ReadCode;

public interface OnReadCodeListener {
    void onConfirm(ReadCode readCode, boolean isCheckAuto);
}
