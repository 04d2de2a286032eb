/*
 * Builds each row of the home list from three arrays indexed by position: a main line, a second
 * line and an icon resource.
 */
package com.drarotor.nitnemaudio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListItemAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final String[] titles;
    private final String[] subtitles;
    private final Integer[] icons;

    public ListItemAdapter(Activity activity, String[] title, String[] subtitle, Integer[] img) {
        // Passing the title array makes the row count equal to titles.length. subtitles and icons
        // therefore need at least that many entries, or getView throws
        // ArrayIndexOutOfBoundsException.
        super(activity, R.layout.list_single, title);
        this.activity = activity;
        this.titles = title;
        this.subtitles = subtitle;
        this.icons = img;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, and the recycled view passed in is not reused.
        View eachRow = this.activity.getLayoutInflater().inflate(R.layout.list_single, null, true);
        TextView titleView = (TextView) eachRow.findViewById(R.id.txt);
        TextView subTitleView = (TextView) eachRow.findViewById(R.id.txt2);
        ImageView iconView = (ImageView) eachRow.findViewById(R.id.img);
        titleView.setText(this.titles[position]);
        subTitleView.setText(this.subtitles[position]);
        iconView.setImageResource(this.icons[position].intValue());
        return eachRow;
    }
}
