/*
 * Base for the reader dialogs that removes itself whenever the system restores it from saved
 * state.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * 阅读页的对话框：由 ReadActivity 带着参数和监听建出。转屏后 FragmentManager 从保存的状态重建的
 * 没有这些：不显示，直接去掉
 */
public class ReaderDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation. Turning off showsDialog first keeps
        // the dialog window from being created before the dismiss takes effect.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }
}
