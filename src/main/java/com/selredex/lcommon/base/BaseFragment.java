/*
 * Keeps one inflated view per fragment instance and returns it again on later onCreateView calls,
 * so the three init hooks run only once per instance. The context is captured in onAttach, and
 * setMVP hands it to the presenter, so setMVP only makes sense after attachment. start and limit
 * hold paging values for subclasses to use.
 */
package com.selredex.lcommon.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selredex.lcommon.view.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment base: inflates getLayoutResource(), then runs initView, initObject and initEvents in
 * that order. Clicks on views given this as listener go to OnClickEvents. setMVP creates the
 * presenter and model named by the generic arguments and binds them to this fragment.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment implements View.OnClickListener {
    protected View rootView;
    public Context mContext;
    public Activity mActivity;
    public P mPresenter;
    public M mModel;
    public TitleBar mTitleBar;
    protected boolean isRefresh = true;
    // 分页：起始位置和每页条数
    protected int start = 0;
    protected int limit = 20;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is recreated, for example on return from the back stack, the
        // old view and its state come back and the init hooks are not run again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
            initView(rootView);
            initObject();
            initEvents();
        }
        return rootView;
    }

    protected abstract int getLayoutResource();

    protected abstract void initView(View v);

    public abstract void initObject();

    public abstract void initEvents();

    public abstract void OnClickEvents(View v);

    @Override
    public void onClick(View v) {
        OnClickEvents(v);
    }

    @SuppressWarnings("unchecked")
    public void setMVP() {
        // Index 0 and 1 follow the declaration order <P, M>.
        mPresenter = (P) newInstance(0);
        mModel = (M) newInstance(1);
        if (mPresenter != null) {
            // The context is set before setVM because setVM calls onStart, which may already need
            // it.
            mPresenter.mContext = mContext;
            mPresenter.setVM(this, mModel);
        }
    }

    private Object newInstance(int index) {
        // Only the runtime class's direct generic superclass is read, so both objects stay null
        // when that superclass is not written with type arguments.
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            // The class needs an accessible no-arg constructor; a type argument that is not a
            // plain class fails the cast, and every failure becomes an IllegalStateException.
            return ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[index]).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // A null bundle simply starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
