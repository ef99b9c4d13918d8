/*
 * Backs the my-reservations list. It pages reservations from UserRepository into one
 * MySubscribeListAdapter, exposed through adapterObservable, and lets each row be swiped to reveal
 * a cancel action. Cancelling sends the row's id to the server; on success it removes that row
 * from the adapter, records its position in removedPosition and recomputes isBlank. initView must
 * create the adapter before loadCommand or a swipe action runs, since both use it without a null
 * check. The go_browse button hands a stack holding HomeActivity to removerActivity.
 */
package cn.taldatec.mobile.viewmodel.user;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import cn.taldatec.mobile.DefaultSubscriber;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;
import cn.taldatec.mobile.app.SpringApplication;
import cn.taldatec.mobile.log.Log;
import cn.taldatec.mobile.view.home.HomeActivity;
import cn.taldatec.mobile.view.user.adapter.MySubscribeListAdapter;
import cn.taldatec.mobile.viewmodel.base.ViewModel;

import com.selnetor.common.view.swipe.Closeable;
import com.selnetor.common.view.swipe.OnSwipeMenuItemClickListener;
import com.selnetor.common.view.swipe.SwipeMenu;
import com.selnetor.common.view.swipe.SwipeMenuCreator;
import com.selnetor.common.view.swipe.SwipeMenuItem;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.model.base.PageModel;
import com.selnetor.domain.model.user.MySubscribeListModel;
import com.selnetor.domain.repository.UserRepository;

import java.util.HashMap;
import java.util.Stack;

/**
 * 我的预约
 */
public class MySubscribeListViewModel extends ViewModel {

    /**
     * Created by initView and reused afterwards; both loads and removals change its reservation
     * list.
     */
    private MySubscribeListAdapter subscribeListAdapter;

    public final ObservableField<MySubscribeListAdapter> adapterObservable = new ObservableField<>();
    /**
     * True whenever the adapter's list is null or empty after a load or a removal.
     */
    public final ObservableBoolean isBlank = new ObservableBoolean(false);
    /**
     * Index of the last removed row, -1 until the first successful cancel; observers of this field
     * see each removal.
     */
    public ObservableInt removedPosition = new ObservableInt(-1);

    public PageModel pageModel;

    public final UserCase userCase;

    /**
     * 构造方法
     */
    public MySubscribeListViewModel() {
        this.userCase = new UserRepository(SpringApplication.getContext());
    }

    public void initView() {
        if (subscribeListAdapter == null) subscribeListAdapter = new MySubscribeListAdapter();
        adapterObservable.set(subscribeListAdapter);
    }

    public View.OnClickListener onClickBtn() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.go_browse:
                        Stack<Class> classes = new Stack<Class>();
                        classes.add(HomeActivity.class);
                        ActivityNavigator.navigator().removerActivity(classes);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // One dimension value is used for both width and height, so the menu item is square.
            int width = SpringApplication.getContext().getResources().getDimensionPixelSize(R.dimen.height_11_80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(SpringApplication.getInstance().getCurrentActivity())
                    .setBackgroundDrawable(R.drawable.bg_palevioletred)
                    .setImage(R.mipmap.ic_unsubscribe)
                    .setText("取消预约")
                    .setWidth(width)
                    .setHeight(width);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    public OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu closes even when the user is logged out, in which case nothing else
            // happens.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            if (isLogIn()) {
                // adapterPosition indexes the adapter's current list. The numeric id becomes a
                // string for the request, and the position is kept so that the same row is removed
                // once the server confirms.
                removeSubscribe(subscribeListAdapter.getMemberSubsribes().get(adapterPosition).getId() + "", adapterPosition);
            }
        }
    };

    /**
     * A loading dialog is shown from onStart until onCompleted or onError.
     */
    private void removeSubscribe(String id, final int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        userCase.postDeleteSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                MySubscribeListViewModel.this.loading.showLoading("");
            }

            @Override
            public void onNext(Object o) {
                Log.e("----onNext-----");
                // The position is published before the row is removed from the adapter.
                removedPosition.set(position);
                subscribeListAdapter.remove(position);
                // If the last row was just removed, the empty state is shown.
                if (subscribeListAdapter.getMemberSubsribes() == null || subscribeListAdapter.getMemberSubsribes().size() == 0) {
                    isBlank.set(true);
                } else {
                    isBlank.set(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MySubscribeListViewModel.this.loading.dismissLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                MySubscribeListViewModel.this.loading.dismissLoading();
            }
        }, hashMap);
    }

    /**
     * 加载数据
     */
    public void loadCommand(int page) {
        // When logged out, no request is made and the list is left as it is.
        if (isLogIn()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("page", page);
            // Pages hold 20 reservations each.
            hashMap.put("size", 20);
            userCase.getMySubscribe(new DefaultSubscriber<MySubscribeListModel>() {
                @Override
                public void onNext(MySubscribeListModel model) {
                    if (model != null) {
                        MySubscribeListViewModel.this.pageModel = model.getPage();
                        // Current page number 0, or no existing list, replaces the data; any other
                        // page appends and notifies the adapter. For example, 20 rows from page 0
                        // plus 3 from page 1 gives 23.
                        if (subscribeListAdapter.getMemberSubsribes() != null && pageModel.getCurrentNumber() != 0) {
                            subscribeListAdapter.getMemberSubsribes().addAll(model.getMemberSubsribes());
                            subscribeListAdapter.notifyDataSetChanged();
                        } else {
                            subscribeListAdapter.setMemberSubsribes(model.getMemberSubsribes());
                        }
                        if (subscribeListAdapter.getMemberSubsribes() == null || subscribeListAdapter.getMemberSubsribes().size() == 0) {
                            isBlank.set(true);
                        } else {
                            isBlank.set(false);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Loading is dismissed on both failure and completion.
                    loading.dismissLoading();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    loading.dismissLoading();
                }
            }, hashMap);
        }
    }
}
