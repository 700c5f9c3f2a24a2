/*
 * Lifecycle order is inflate and bind in onCreateView, create the presenter, then initView and
 * initData once the view exists; onDestroyView detaches the presenter and unbinds.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.readbook.view.BaseView;

/**
 * Fragment 基类：加载布局、绑定 view、创建 presenter，然后调用 initView() 和 initData()。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Created anew for each view, so it is replaced when the fragment's view is recreated.
     */
    public P presenter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound fields are usable from initView on.
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Server or network errors show their msg as a short toast; nothing shows when there is no msg
     * or the fragment has no context.
     */
    @Override
    public void onErrorCode(BaseResponse entity) {
        if (entity.getMsg() != null && getContext() != null) {
            Toast.makeText(getContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first makes later network callbacks stop before the views are unbound.
        if (presenter != null) presenter.detachView();
        unbinder.unbind();
    }
}
