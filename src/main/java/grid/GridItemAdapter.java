/*
 * Adapter for the grids of the text sticker, where mode decides what items holds and how each cell
 * is drawn. Colour modes paint each cell's background, and the font mode sets a sample text in
 * each asset font. items and context are public fields that must be set before the grid asks for
 * views.
 */
package grid;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.lang.reflect.Array;

/**
 * The text sticker's grids: modes 0 and 1 show colour swatches (items is an int[] of colours),
 * mode 2 a sample text in each font (items is a String[] of font asset paths).
 */
public final class GridItemAdapter extends BaseAdapter {
    public final int mode;
    public Object items;
    public Context context;

    public GridItemAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // java.lang.reflect.Array reads the length of both int[] and String[], so a single field
        // can hold either kind of array; null gives an empty grid.
        return items == null ? 0 : Array.getLength(items);
    }

    @Override
    public Object getItem(int position) {
        return Array.get(items, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView; every field is set again below, so
        // nothing from its last position shows through.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        cell.setGravity(Gravity.CENTER);
        if (mode == 2) {
            cell.setText("Abc");
            // The typeface is created again from the asset every time a cell is bound.
            cell.setTypeface(Typeface.createFromAsset(context.getAssets(), ((String[]) items)[position]));
        } else {
            cell.setText("");
            // Clears the text a recycled font cell may still hold before the swatch colour is set.
            cell.setBackgroundColor(((int[]) items)[position]);
        }
        return cell;
    }
}
