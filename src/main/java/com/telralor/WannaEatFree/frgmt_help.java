/*
 * Shows the help screen as a dialog without a title bar, with its header in the font named by
 * R.string.font_path_gothic; the btn_close button closes it.
 */
package com.telralor.WannaEatFree;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class frgmt_help extends DialogFragment implements View.OnClickListener {

	Typeface font;
	TextView header;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Done in onCreateView, before the dialog's content is set, which requestWindowFeature
		// requires.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View main_window = inflater.inflate(R.layout.frgmt_help, container,
				false);
		main_window.findViewById(R.id.btn_close).setOnClickListener(this);

		font = Typeface.createFromAsset(getActivity().getAssets(),
				getString(R.string.font_path_gothic));

		header = (TextView) main_window.findViewById(R.id.help_header);
		header.setTypeface(font);

		return main_window;
	}

	@Override
	public void onClick(View v) {
		// The fragment is the click listener itself; only btn_close is wired to it, so only that
		// case acts.
		switch (v.getId()) {

		case R.id.btn_close: {
			dismiss();
			break;
		}

		}

	}

}
