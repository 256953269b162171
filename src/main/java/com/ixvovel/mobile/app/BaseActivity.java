package com.ixvovel.mobile.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixvovel.mobile.R;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.utils.StatusBarUtil;
import com.selredex.lcommon.view.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The base screen: lays out getLayoutId(), runs initView, initObject and initEvents, then sets the
 * status bar. Views set with setOnClickListener(this) reach onClickEvent. start, limit and
 * isRefresh are the paging state of a screen's list.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
        implements View.OnClickListener {
    public Context mContext;
    public TitleBar mTitleBar;
    public P mPresenter;
    public M mModel;
    /**
     * Paging state: the offset starts at 0, with 20 rows per page.
     */
    protected int start = 0;
    protected int limit = 20;
    protected boolean isRefresh = true;
    protected boolean isStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView() so the init methods can use it.
        mContext = this;
        setContentView(getLayoutId());
        // Views are found first, then objects, then listeners. setStatusBar(false) has to be
        // called inside one of these, because the flag is read after them.
        initView();
        initObject();
        initEvents();
        if (isStatusBar) {
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            StatusBarUtil.StatusBarLightMode(this);
        }
        // Runs last, so a screen can change what the white status bar set up.
        initImmersionBar();
    }

    /**
     * A screen that lays itself under the status bar does it here.
     */
    protected void initImmersionBar() {
    }

    /**
     * false leaves the status bar to the screen instead of the white bar with dark icons.
     */
    public void setStatusBar(boolean statusBar) {
        isStatusBar = statusBar;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(newIntent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(newIntent(cls, bundle), requestCode);
    }

    private Intent newIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Creates the presenter and model named by the generic arguments and hands them this screen;
     * a screen calls it before it first uses mPresenter.
     */
    public void setMVP() {
        // Index 0 is the presenter and 1 the model. The model is built first so it can be handed
        // to the presenter.
        mPresenter = newInstance(0);
        mModel = newInstance(1);
        // mPresenter is null when the screen extends BaseActivity without type arguments; then the
        // model is not handed on.
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this, mModel);
        }
    }

    /**
     * Walks up the superclasses to BaseActivity<P, M>. The argument there must be a class with a
     * public no-argument constructor. Any failure, including a type variable in its place, is
     * rethrown unchecked.
     */
    private <T> T newInstance(int index) {
        Type type = getClass().getGenericSuperclass();
        while (type != null && !(type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() == BaseActivity.class)) {
            // A raw or parameterized superclass other than BaseActivity: step up through its
            // class.
            type = type instanceof Class ? ((Class<?>) type).getGenericSuperclass()
                    : ((Class<?>) ((ParameterizedType) type).getRawType()).getGenericSuperclass();
        }
        // Reached the top of the hierarchy without meeting a parameterized BaseActivity.
        if (type == null) {
            return null;
        }
        try {
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[index]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initEvents();

    public abstract void onClickEvent(View v);

    public abstract void initObject();
}
