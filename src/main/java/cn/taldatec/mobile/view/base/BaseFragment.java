package cn.taldatec.mobile.view.base;

import android.app.Fragment;
import android.databinding.ViewDataBinding;

import cn.taldatec.mobile.viewmodel.base.ViewModel;

/**
 * Base fragment for a ViewModel and a data binding, both set in onCreateView. The host activity (a
 * BaseActivity) becomes the view model's loading callback; the fragment's lifecycle and back
 * presses are handed on to the view model, as BaseActivity does.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment implements BackEvent {
    private VM viewModel;
    private B binding;

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
        this.viewModel.setLoading((ViewModel.Loading) getActivity());
    }

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }

    @Override
    public boolean backEventFragment() {
        return viewModel.backEventFragment();
    }

    @Override
    public void backEvent() {
        viewModel.backEvent();
    }
}
