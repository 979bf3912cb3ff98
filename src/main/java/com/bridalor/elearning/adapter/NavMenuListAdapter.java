/*
 * Feeds the navigation drawer list from menu items loaded once through MenuItem.getMenuItems in
 * the constructor. getView builds each row anew: it inflates the row layout, lets ViewHolder find
 * the icon and title views through Butter Knife, then fills them from the item at that position.
 */
package com.bridalor.elearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.model.navigation.MenuItem;

import java.util.ArrayList;

public class NavMenuListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<MenuItem> drawerItem;
    private final LayoutInflater inflater;

    public NavMenuListAdapter(Context context) {
        this.context = context;
        // Loaded once; getItems hands out this same list, so any change made through it is what
        // getCount and getView read.
        this.drawerItem = MenuItem.getMenuItems(context);
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getCount() {
        return drawerItem.size();
    }

    @Override
    public Object getItem(int position) {
        return drawerItem.get(position);
    }

    public ArrayList<MenuItem> getItems() {
        return drawerItem;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates and binds a new row.
        final View rowView = inflater.inflate(R.layout.view_holder_navigation, parent, false);
        final ViewHolder holder = new ViewHolder(rowView);
        MenuItem item = drawerItem.get(position);
        holder.imgId.setImageResource(item.getMenuIcon());
        holder.tvName.setText(item.getMenuTitle());
        return rowView;
    }

    public static class ViewHolder {
        @BindView(R.id.menu_item)
        TextView tvName;
        @BindView(R.id.img)
        ImageView imgId;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
