/*
 * Builds a horizontal counter: a minus button, a disabled number TextView and a plus button, each
 * in its own LinearLayout inside one main row that is added to this view. Every constructor calls
 * control(), which resets the size fields, creates the views, sets their layout params, nests them
 * and attaches the listeners, in that order, since each step uses views made by the one before.
 * The count is kept both in num and in the shown text. Clicks move it by one, notify
 * OnNumChangeListener and reset the buttons 150 ms later. The TextWatcher syncs num and the
 * buttons again whenever the text changes, setNum included.
 */
package com.selnetor.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnetor.com.common.R;

public class AddAndSubView extends LinearLayout {
	/**
	 * 减，加 buttton
	 */
	Button addButton, subButton;

	/**
	 * TextView
	 */
	TextView editText;
	/**
	 * context 上下文
	 */
	Context context;

	/**
	 * 左右包裹button的容器
	 */
	LinearLayout mainLinearLayout, leftLinearLayout, centerLinearLayout,
			rightLinearLayout;
	/**
	 * 当前控件显示的数据
	 */
	int num;
	/**
	 * 最大数值，-1表示不限制
	 */
	int maxNum = -1;
	/**
	 * 最小数值
	 */
	int minNum = 0;
	/**
	 * 最小宽度
	 */
	int editTextMinimumWidth;
	/**
	 * 最小高度
	 */
	int editTextMinimumHeight;
	/**
	 * 最小高度
	 */
	int editTextMinHeight;
	/**
	 * 高度
	 */
	int editTextHeight;
	/**
	 * 宽度
	 */
	int editTextLayoutWidth;
	/**
	 * 高度
	 */
	int editTextLayoutHeight;
	/**
	 * Stays null until setOnNumChangeListener is called; the click handler checks for null, so
	 * with no listener a step happens silently.
	 */
	OnNumChangeListener onNumChangeListener;

	/**
	 * -1 marks each size as unset; setTextWidthHeight skips every unset size except the minimum
	 * width, which falls back to 50dp. This has to run before setViewsLayoutParm, which calls
	 * setTextWidthHeight.
	 */
	private void initTextWithHeight() {
		editTextLayoutWidth = -1;
		editTextLayoutHeight = -1;

		editTextMinimumWidth = -1;
		editTextMinimumHeight = -1;
		editTextMinHeight = -1;
		editTextHeight = -1;
	}

	public AddAndSubView(Context context) {
		super(context);
		this.context = context;
		num = 0;
		control();
	}

	public AddAndSubView(Context context, int num) {
		super(context);
		this.context = context;
		this.num = num;
		control();
	}

	public AddAndSubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		num = 0;
		control();
	}

	public AddAndSubView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		num = 0;
		control();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AddAndSubView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		num = 0;
		control();
	}

	/**
	 * The order matters: setViewsLayoutParm and insertView need the views made by initialise, and
	 * setViewListener runs last so the starting text set in initialise does not trigger the
	 * TextWatcher.
	 */
	private void control() {
		initTextWithHeight();
		initialise();
		setViewsLayoutParm();
		insertView();
		setViewListener();
	}

	private void initialise() {
		mainLinearLayout = new LinearLayout(context);
		leftLinearLayout = new LinearLayout(context);
		centerLinearLayout = new LinearLayout(context);
		rightLinearLayout = new LinearLayout(context);

		addButton = new Button(context);
		subButton = new Button(context);
		editText = new TextView(context);

		// OnButtonClickListener compares against these exact tags to pick the direction, so a
		// change here must be matched there.
		addButton.setTag("+");
		subButton.setTag("-");

		editText.setInputType(InputType.TYPE_CLASS_NUMBER);

		// The TextWatcher is not attached yet, so this starting text leaves both buttons enabled,
		// whatever num is.
		editText.setText(String.valueOf(num));
	}

	private void setViewsLayoutParm() {
		// This one params object is handed to every view and then mutated, so each later change to
		// gravity, weight or width reaches every view holding it. The number view's own sizes are
		// set on a copy (setTextWidthHeight).
		LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		addButton.setLayoutParams(viewLayoutParams);
		subButton.setLayoutParams(viewLayoutParams);
		editText.setLayoutParams(viewLayoutParams);
		editText.setGravity(Gravity.CENTER);
		editText.setEnabled(false);
		editText.setTextColor(context.getResources().getColor(
				R.color.text_colors_grey_));
		// Every size is -1 at this point, so only the minimum width is applied, and editText keeps
		// the shared params changed below.
		setTextWidthHeight();

		viewLayoutParams.gravity = Gravity.CENTER;
		centerLinearLayout.setLayoutParams(viewLayoutParams);
		centerLinearLayout.setFocusable(true);
		centerLinearLayout.setFocusableInTouchMode(true);

		viewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		viewLayoutParams.weight = 1;
		leftLinearLayout.setLayoutParams(viewLayoutParams);
		rightLinearLayout.setLayoutParams(viewLayoutParams);
		centerLinearLayout.setLayoutParams(viewLayoutParams);

		viewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		mainLinearLayout.setLayoutParams(viewLayoutParams);
		mainLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
	}

	private void setTextWidthHeight() {
		if (editTextMinimumWidth < 0) {
			// 默认最小宽度 50dp
			editTextMinimumWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					50, context.getResources().getDisplayMetrics()));
		}
		// With display density 2.0, the default 50dp becomes Math.round(100.0) = 100 px. After the
		// first call this field is always positive, so the width check further down always
		// compares against it.
		editText.setMinimumWidth(this.editTextMinimumWidth);

		// A height applies only when positive, and it is raised to editTextMinHeight if that is
		// larger. For example, a height of 40 with a minimum of 60 sets 60, and that raised value
		// is stored back into the field.
		if (editTextHeight > 0) {
			if (editTextMinHeight >= 0) {
				if (editTextMinHeight > editTextHeight)
					editTextHeight = editTextMinHeight;
			}
			editText.setHeight(this.editTextHeight);
		}
		// Clamped only when both values are positive. For example, a layout height of 30 with a
		// minimum of 48 gives 48.
		if (editTextLayoutHeight > 0) {
			if (editTextMinimumHeight > 0
					&& editTextMinimumHeight > editTextLayoutHeight) {
				editTextLayoutHeight = editTextMinimumHeight;
			}
			LayoutParams layoutParams = new LayoutParams((LayoutParams) editText
					.getLayoutParams());
			layoutParams.height = editTextLayoutHeight;
			editText.setLayoutParams(layoutParams);
		}
		if (editTextLayoutWidth > 0) {
			if (editTextMinimumWidth > 0
					&& editTextMinimumWidth > editTextLayoutWidth) {
				editTextLayoutWidth = editTextMinimumWidth;
			}
			// This copies whatever params editText holds now, including a height branch copy from
			// just above, so setting both a width and a height keeps both.
			LayoutParams layoutParams = new LayoutParams((LayoutParams) editText
					.getLayoutParams());
			layoutParams.width = editTextLayoutWidth;
			editText.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Gives minus on the left, the number in the centre and plus on the right.
	 */
	private void insertView() {
		mainLinearLayout.addView(leftLinearLayout, 0);
		mainLinearLayout.addView(centerLinearLayout, 1);
		mainLinearLayout.addView(rightLinearLayout, 2);
		rightLinearLayout.addView(addButton);
		centerLinearLayout.addView(editText);
		leftLinearLayout.addView(subButton);
		addView(mainLinearLayout);
	}

	/**
	 * num is assigned before the text. A value below minNum is therefore still stored, while the
	 * watcher returns early and leaves the buttons as they were.
	 */
	public void setNum(int num) {
		this.num = num;
		editText.setText(String.valueOf(num));
	}

	/**
	 * The bounds are stored before setText so the watcher checks against them, and the lines below
	 * then set both buttons by equality. For example, num 5, max 5 and min 0 disables plus and
	 * enables minus.
	 */
	public void setNum(int num, int maxNum, int minNum) {
		this.num = num;
		this.maxNum = maxNum;
		this.minNum = minNum;
		editText.setText(String.valueOf(num));
		if (num == maxNum)
			addButton.setEnabled(false);
		else
			addButton.setEnabled(true);
		if (num == minNum)
			subButton.setEnabled(false);
		else
			subButton.setEnabled(true);
	}

	/**
	 * A maxNum of -1 removes the upper limit for both the watcher and the click handler. Only the
	 * minus button is set here; plus keeps whatever state afterTextChanged gave it.
	 */
	public void setNumMin(int num, int minNum) {
		this.num = num;
		this.maxNum = -1;
		this.minNum = minNum;
		editText.setText(String.valueOf(num));
		if (num == minNum) {
			subButton.setEnabled(false);
		}

	}

	/**
	 * minNum keeps its earlier value, 0 unless it was set before.
	 */
	public void setNum(int num, int maxNum) {
		this.num = num;
		this.maxNum = maxNum;
		editText.setText(String.valueOf(num));
		if (num == maxNum) {
			addButton.setEnabled(false);
		}
	}

	/**
	 * Parses the shown text instead of returning num. Integer.parseInt throws
	 * NumberFormatException if the text is empty or is not a whole number.
	 */
	public int getNum() {
		return editText.getText().toString() != null ? Integer
				.parseInt(editText.getText().toString()) : 0;
	}

	/**
	 * Values of 0 or less are ignored. These minimum setters don't rerun setTextWidthHeight, so
	 * the clamping only happens at the next height or layout-size setter call.
	 */
	public void setEditTextMinimumWidth(int width) {
		if (width > 0) {
			this.editTextMinimumWidth = width;
			editText.setMinimumWidth(width);
		}
	}

	public void setEditTextMinimumHeight(int height) {
		if (height > 0) {
			this.editTextMinimumHeight = height;
			editText.setMinimumHeight(height);
		}
	}

	public void setEditTextMinHeight(int height) {
		if (height > 0) {
			this.editTextMinHeight = height;
			editText.setMinHeight(height);
		}
	}

	/**
	 * Unlike the minimum setters, these store any value and rerun setTextWidthHeight. A value of 0
	 * or less is stored but skipped there, so the previous size stays in effect.
	 */
	public void setEditTextHeight(int editTextHeight) {
		this.editTextHeight = editTextHeight;
		setTextWidthHeight();
	}

	public void setEditTextLayoutWidth(int editTextLayoutWidth) {
		this.editTextLayoutWidth = editTextLayoutWidth;
		setTextWidthHeight();
	}

	public void setEditTextLayoutHeight(int editTextLayoutHeight) {
		this.editTextLayoutHeight = editTextLayoutHeight;
		setTextWidthHeight();
	}

	/**
	 * Passing null throws NullPointerException when the Boolean is unboxed.
	 */
	public void setEditTextEnabled(Boolean isEnabled) {
		editText.setEnabled(isEnabled);
	}

	/**
	 * 设置加减button的Drawable
	 * 
	 * @param addBtnDrawable
	 * @param subBtnDrawable
	 */
	public void setButtonBgDrawable(Drawable addBtnDrawable, Drawable subBtnDrawable) {
		addButton.setBackgroundDrawable(addBtnDrawable);
		subButton.setBackgroundDrawable(subBtnDrawable);
		// Clears the button text so only the drawable shows; setButtonBgColor leaves the text
		// alone.
		addButton.setText("");
		subButton.setText("");

	}

	/**
	 * 设置按钮的背景图片
	 * 
	 * @param addBtn
	 * @param subBtn
	 */
	public void setButtonBgResource(int addBtn, int subBtn) {
		addButton.setBackgroundResource(addBtn);
		subButton.setBackgroundResource(subBtn);
		addButton.setText("");
		subButton.setText("");
	}

	/**
	 * 设置按钮及编辑框的背景图片
	 * 
	 * @param addBtn
	 * @param editContent
	 * @param subBtn
	 */
	public void setButtonBgResource(int addBtn, int editContent, int subBtn) {
		addButton.setBackgroundResource(addBtn);
		subButton.setBackgroundResource(subBtn);
		editText.setBackgroundResource(editContent);
		addButton.setText("");
		subButton.setText("");
	}

	/**
	 * 设置按钮的背景色
	 * 
	 * @param addColor
	 * @param subColor
	 */
	public void setButtonBgColor(int addColor, int subColor) {
		addButton.setBackgroundColor(addColor);
		subButton.setBackgroundColor(subColor);
	}

	/**
	 * 设置按钮的背景色及编辑框的背景资源
	 * 
	 * @param addColor
	 * @param editBgResource
	 * @param subColor
	 */
	public void setButtonBgColor(int addColor, int editBgResource, int subColor) {
		addButton.setBackgroundColor(addColor);
		subButton.setBackgroundColor(subColor);
		editText.setBackgroundResource(editBgResource);
	}

	/**
	 * Later clicks, the TextWatcher or setNum can override this state.
	 */
	public void setSubButtonEnabled(boolean enabled) {
		subButton.setEnabled(enabled);
	}

	public void setAddButtontEnabled(boolean enabled) {
		addButton.setEnabled(enabled);
	}

	public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
		this.onNumChangeListener = onNumChangeListener;
	}

	/**
	 * One instance is attached to each button, and the view's tag picks the direction. Empty text
	 * resets num to 0 and shows "0" without calling the listener.
	 */
	class OnButtonClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			String numString = editText.getText().toString();
			if (numString == null || numString.equals("")) {
				num = 0;
				editText.setText("0");
				return;
			}
			// Both buttons start disabled here; the runnables posted below set them again after
			// 150 ms.
			subButton.setEnabled(false);
			addButton.setEnabled(false);
			if (v.getTag().equals("+")) {
				num += 1;
				if (num < minNum) {
					num -= 1;
				} else {
					// Setting the text runs afterTextChanged at once, which sets the buttons from
					// the new num before the posted runnable sets them again.
					editText.setText(String.valueOf(num));
					if (onNumChangeListener != null)
						onNumChangeListener
								.onNumChange(AddAndSubView.this, num);
					// For example, with max 3 and num going from 2 to 3, after 150 ms minus is
					// enabled and plus stays disabled.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							subButton.setEnabled(true);
							addButton.setEnabled(true);
							if (maxNum != -1 && num == maxNum)
								addButton.setEnabled(false);
						}
					}, 150);
				}

			} else if (v.getTag().equals("-")) {
				// For example, with min 0 and num 0, num becomes -1, which is below the minimum,
				// so it is put back to 0. The text and the listener are left alone, and after 150
				// ms minus is disabled and plus enabled.
				num -= 1;
				if (num < minNum) {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							subButton.setEnabled(false);
							addButton.setEnabled(true);
						}
					}, 150);
					num += 1;
				} else {
					// For example, with min 1 and num going from 2 to 1, the runnable enables
					// minus (1 > 0) and plus, then disables minus because num equals minNum.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (num > 0)
								subButton.setEnabled(true);
							if (!addButton.isEnabled())
								addButton.setEnabled(true);
							if (num == minNum)
								subButton.setEnabled(false);
						}
					}, 150);
					editText.setText(String.valueOf(num));
					if (onNumChangeListener != null)
						onNumChangeListener
								.onNumChange(AddAndSubView.this, num);
				}
			}
		}
	}

	/**
	 * Keeps num and the buttons in line with the text, whether setNum or a click changed it; only
	 * afterTextChanged does any work.
	 */
	class OnTextChangeListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String numString = s.toString();
			// Empty text means 0: minus is disabled and plus enabled, without checking minNum.
			if (numString == null || numString.equals("")) {
				num = 0;
				subButton.setEnabled(false);
				addButton.setEnabled(true);
				return;
			}
			// Integer.parseInt throws NumberFormatException for text that is not a whole number.
			int numInt = Integer.parseInt(numString);
			// Values below minNum leave num and the buttons unchanged. For example, with min 1,
			// the text "0" returns here.
			if (numInt < minNum)
				return;
			num = numInt;
			subButton.setEnabled(true);
			// With min 0 and max 5, the text "5" enables minus and disables plus, and the text "0"
			// disables minus and enables plus. Plus is re-enabled here only when num equals
			// minNum.
			if (maxNum != -1 && num == maxNum) {
				addButton.setEnabled(false);
			}
			if (num == minNum) {
				subButton.setEnabled(false);
				addButton.setEnabled(true);
			}
		}
	}

	private void setViewListener() {
		addButton.setOnClickListener(new OnButtonClickListener());
		subButton.setOnClickListener(new OnButtonClickListener());
		editText.addTextChangedListener(new OnTextChangeListener());
	}

	/**
	 * Called only by the click handler after a step that is kept, with this view and the new num;
	 * setNum and text changes never call it.
	 */
	public interface OnNumChangeListener {
		public void onNumChange(View view, int num);
	}
}
