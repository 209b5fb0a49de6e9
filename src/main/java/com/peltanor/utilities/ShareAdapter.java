/*
 * Turns a list of apps found by the package manager into list rows, each a TextView with the app's
 * icon on its left and its label as text.
 */
package com.peltanor.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row for each app that can take the share: its icon and its name.
 */
public class ShareAdapter extends BaseAdapter {

	private Context context;
	private List<ResolveInfo> apps;

	public ShareAdapter(Context context, List<ResolveInfo> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView; otherwise a new one is made.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		PackageManager pm = context.getPackageManager();
		ResolveInfo app = apps.get(position);
		// 48 density-independent pixels: at density 2 the icon is 96 px square, with 24 px of
		// padding.
		int size = (int) (48 * context.getResources().getDisplayMetrics().density);
		android.graphics.drawable.Drawable icon = app.loadIcon(pm);
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set first.
		icon.setBounds(0, 0, size, size);
		row.setCompoundDrawables(icon, null, null, null);
		row.setCompoundDrawablePadding(size / 4);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(size / 4, size / 4, size / 4, size / 4);
		row.setText(app.loadLabel(pm));
		return row;
	}
}
