/*
 * TextView that marks a field as required. A name from the textName XML attribute or from
 * setTextName gets "*" appended and is shown with that asterisk in red. Every constructor stores
 * the context and runs initView; the code-only constructor passes null attributes.
 * McommonUtil.getColorString builds the text from the string, a colour and the start and end of
 * the coloured range.
 */
package cn.taldatec.mobile.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.taldatec.mobile.R;

import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.business.util.McommonUtil;

public class TextViewMandatory extends TextView{
	private Context context;
	private String mTextName ;

	// 必填标识
	public TextViewMandatory(Context context) {
		super(context);
		this.context = context;
		initView(null);
	}

	public TextViewMandatory(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(attrs);
	}

	public TextViewMandatory(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TextViewMandatory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initView(attrs);
	}

	private void initView(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewMandatory);
			// Without attrs the name stays null and no text is set.
			mTextName = typedArray.getString(R.styleable.TextViewMandatory_textName);
			// Recycled at once because only the one string is needed.
			typedArray.recycle();
		}
		// An empty name sets no text, leaving whatever the TextView already shows.
		if (!StringUtil.isEmpty(mTextName)) {
			mTextName += "*";
			// Only the last character, the appended "*", is coloured red. For "Name*" that is the
			// range 4 to 5.
			setText(McommonUtil.getColorString(mTextName, Color.RED, mTextName.length() - 1, mTextName.length()));
		}
	}

	public void setTextName(CharSequence textName){
		// Appending "" converts the CharSequence to a String. When the name is empty, the field
		// changes but the shown text does not.
		mTextName = textName + "";
		if(!StringUtil.isEmpty(textName)){
			mTextName += "*";
			setText(McommonUtil.getColorString(mTextName, Color.RED, mTextName.length() - 1, mTextName.length()));
		}
	}

}
