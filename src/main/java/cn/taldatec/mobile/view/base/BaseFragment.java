package cn.taldatec.mobile.view.base;

import android.app.Fragment;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import cn.taldatec.mobile.viewmodel.base.ViewModel;

/**
 * Base fragment for a ViewModel and a data binding, set in onCreateView. The host activity (a
 * BaseActivity) becomes the view model's loading callback, and the fragment's lifecycle is
 * handed on to the view model.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment implements BackEvent {
    private VM viewModel;
    private B binding;

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) viewModel.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) viewModel.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) viewModel.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) viewModel.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.onDestroy();
    }

    public VM getViewModel() {
        if (viewModel == null) {
            throw new NullPointerException("你应该先setViewModel!");
        }
        return viewModel;
    }

    public void setViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
        this.viewModel.setLoading((ViewModel.Loading) getActivity());
    }

    public B getBinding() {
        if (binding == null) {
            throw new NullPointerException("你应该先setBinding!");
        }
        return binding;
    }

    public void setBinding(@NonNull B binding) {
        this.binding = binding;
    }

    @Override
    public boolean backEventFragment() {
        return viewModel != null ? viewModel.backEventFragment() : true;
    }

    @Override
    public void backEvent() {
        if (viewModel != null) viewModel.backEvent();
    }
}
