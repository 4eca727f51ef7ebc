/*
 * Passes a click on a ToggleButton in a ToggleGridAdapter cell to the adapter's toggle listener,
 * with the index read from the button's tag and the button given at construction.
 */
package com.obtanex.fanglue.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

class ToggleClickListener implements View.OnClickListener {

	final ToggleGridAdapter owner;
	Button btn;

	public ToggleClickListener(ToggleGridAdapter owner, Button button) {
		this.owner = owner;
		this.btn = button;
	}

	public void onClick(View v) {
		if (!(v instanceof ToggleButton)) {
			return;
		}
		ToggleButton tb = (ToggleButton) v;
		int index = ((Integer) tb.getTag()).intValue();

		// The click is dropped when the items or the listener is null, or when the index is past
		// the end of the list.
		if (this.owner.items != null && this.owner.toggleListener != null
				&& index < this.owner.items.size()) {
			this.owner.toggleListener.onToggle(tb, index, tb.isChecked(), btn);
		}
	}
}
