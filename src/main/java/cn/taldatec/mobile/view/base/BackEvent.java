package cn.taldatec.mobile.view.base;

/**
 * Back handling in two steps: backEventFragment returning false sends the press on to backEvent.
 */
public interface BackEvent {
    /**
     * 处理onBackPressed事件
     *
     * @return false 表示交给backEvent处理
     */
    boolean backEventFragment();

    /**
     * 点击返回，提交给viewmodel处理的事件
     */
    void backEvent();
}
