/*
 * Declares methods to get the data view, context and current view, inflate a layout, show a case
 * layout by type or view, and restore the layout.
 */
package com.selnetor.common.help;

import android.content.Context;
import android.view.View;

public interface ICaseViewHelper {
	View getDataView(); 
	Context getContext();
	View inflate(int layoutId);
	View getCurrentView();
	
	void showCaseLayout(int type);
	void showCaseLayout(View view);
	void restoreLayout();
	
}
