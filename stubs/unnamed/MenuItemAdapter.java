// Stand-in for AppCompat's ListMenuPresenter.MenuAdapter: one row per visible item of the presenter's menu.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MenuItemAdapter extends BaseAdapter {
    public final OverflowMenuPresenter presenter;

    public MenuItemAdapter(OverflowMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        // Counts every visible item, while AppCompat's adapter counts non-action items minus an
        // offset and any expanded item.
        return presenter.menu == null ? 0 : presenter.menu.getVisibleItems().size();
    }

    @Override
    public MenuItemModel getItem(int position) {
        return presenter.menu.getVisibleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : presenter.inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).title);
        return row;
    }
}
