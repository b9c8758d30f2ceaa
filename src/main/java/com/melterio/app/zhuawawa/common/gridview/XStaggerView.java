package com.melterio.app.zhuawawa.common.gridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.common.xlistview.PullLoadController;

import java.util.ArrayList;

/**
 * Two-column grid with header views and the same pull-down refresh / pull-up load-more as
 * XListView (see PullLoadController). Every header (the refresh header first, then those of
 * addHeaderView) and the load-more footer fill a whole row. getAdapter() is the wrapping adapter:
 * its positions are the ones given to OnItemClickListener, and getItem() gives null for header,
 * footer and padding cells, which can't be clicked. It starts as Mode.DISABLED.
 */
public class XStaggerView extends GridView {

    public enum Mode {
        /** no pull-down refresh and no load-more */
        DISABLED,
        /** pull-down refresh and load-more */
        BOTH
    }

    private final PullLoadController mPull;
    private final ArrayList<View> mHeaders = new ArrayList<>();
    private final ArrayList<View> mFooters = new ArrayList<>();
    private RowAdapter mRowAdapter;

    public XStaggerView(Context context) {
        this(context, null);
    }

    public XStaggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(getColumns());
        // a whole-row header sits at its row's left edge
        setGravity(Gravity.START);
        mPull = new PullLoadController(this);
        mHeaders.add(new FullWidthView(mPull.getHeaderView()));
        mFooters.add(new FullWidthView(mPull.getFooterView()));
        super.setOnScrollListener(mPull);
    }

    /** the number of columns */
    protected int getColumns() {
        return 2;
    }

    public void addHeaderView(View v) {
        mHeaders.add(new FullWidthView(v));
        if (mRowAdapter != null) {
            mRowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mRowAdapter = adapter == null ? null : new RowAdapter(adapter);
        super.setAdapter(mRowAdapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mPull.setOnScrollListener(l);
    }

    public void setMode(Mode mode) {
        mPull.setEnabled(mode == Mode.BOTH);
    }

    public void setXListViewListener(OnRefreshListener listener) {
        mPull.setListener(listener);
    }

    /** stops a running refresh or load-more */
    public void onRefreshComplete() {
        mPull.complete();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mPull.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /** the width of all columns with the spacing between them */
    private int rowWidth(int columnWidth) {
        return columnWidth * getColumns() + getHorizontalSpacing() * (getColumns() - 1);
    }

    /**
     * Holds a header or footer in the first cell of its row, measured to the row's full width. The
     * row's other cells are Spacers.
     */
    private class FullWidthView extends FrameLayout {

        FullWidthView(View content) {
            super(content.getContext());
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = rowWidth(MeasureSpec.getSize(widthMeasureSpec));
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * An invisible cell as high as the cell left of it: GridView adds and measures a row's cells
     * from left to right, and takes the row's height from its last cell.
     */
    private static class Spacer extends View {

        Spacer(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup parent = (ViewGroup) getParent();
            int index = parent == null ? -1 : parent.indexOfChild(this);
            View left = index > 0 ? parent.getChildAt(index - 1) : null;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), left == null ? 0 : left.getMeasuredHeight());
        }
    }

    /**
     * Header rows, then the wrapped adapter's items (the last row padded with Spacers), then
     * footer rows.
     */
    private class RowAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        RowAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            return mHeaders.size() * getColumns();
        }

        private int itemCells() {
            int columns = getColumns();
            return (mAdapter.getCount() + columns - 1) / columns * columns;
        }

        /** the wrapped adapter's position of a cell, or -1 for a header, footer or padding cell */
        private int itemPosition(int position) {
            int item = position - headerCells();
            return item >= 0 && item < mAdapter.getCount() ? item : -1;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public int getCount() {
            return headerCells() + itemCells() + mFooters.size() * getColumns();
        }

        @Override
        public Object getItem(int position) {
            int item = itemPosition(position);
            return item < 0 ? null : mAdapter.getItem(item);
        }

        @Override
        public long getItemId(int position) {
            int item = itemPosition(position);
            return item < 0 ? -1 : mAdapter.getItemId(item);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = itemPosition(position);
            return item >= 0 && mAdapter.isEnabled(item);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int item = itemPosition(position);
            // header, footer and padding cells are never recycled
            return item < 0 ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER : mAdapter.getItemViewType(item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int item = itemPosition(position);
            if (item >= 0) {
                return mAdapter.getView(item, convertView, parent);
            }
            int columns = getColumns();
            if (position % columns != 0 || position >= headerCells() && position < headerCells() + itemCells()) {
                return new Spacer(parent.getContext());
            }
            return position < headerCells() ? mHeaders.get(position / columns)
                    : mFooters.get((position - headerCells() - itemCells()) / columns);
        }
    }
}
