/*
 * Shows a vertical list of passengers inside a fragment, bound to a DisplayPassengerModel.
 * newInstance stores the caller's bundle as the fragment arguments. onCreateView builds a fresh
 * view model and inflates the data-bound layout. onViewCreated then sets up the passenger
 * RecyclerView before handing those arguments to the view model's initView, so the list already
 * has its layout manager and divider when the model is initialised.
 */
package cn.taldatec.mobile.view.order.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingDisplayPassenger;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.base.BaseFragment;
import cn.taldatec.mobile.viewmodel.order.DisplayPassengerModel;

import com.selnetor.common.view.decoration.DividerDecoration;

public class DisplayPassengerFragment extends
        BaseFragment<DisplayPassengerModel, BindingDisplayPassenger> {

    public static DisplayPassengerFragment newInstance(Bundle bundle) {
        DisplayPassengerFragment passengerFragment = new DisplayPassengerFragment();
        passengerFragment.setArguments(bundle);
        return passengerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model is made on every view creation, and the binding is given that same
        // instance below.
        setViewModel(new DisplayPassengerModel());
        setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_display_passenger, container, false));
        getBinding().setViewModel(getViewModel());
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listPassenger = getBinding().listPassenger;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listPassenger.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        listPassenger.setNestedScrollingEnabled(false);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.app_divider)
                .setColor(getActivity().getResources().getColor(R.color.app_colors_divider_ivory))
                .build();
        listPassenger.addItemDecoration(itemDecoration);

        initWidget();
    }

    private void initWidget() {
        // Passes the bundle given to newInstance; getArguments returns null if the fragment was
        // created without one.
        getViewModel().initView(getArguments());
    }
}
