/*
 * Renders a list of PayTypeModel as TextView cells, giving the cell at the stored position the
 * selected colours and every cell a minimum height taken from the screen height and the
 * orientation flag. Each setter replaces one piece of state and calls notifyDataSetChanged so the
 * grid redraws with it.
 */
package io.dcloud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sdk.pay.model.PayTypeModel;

/**
 * 支付方式表格的适配器，选中项以不同颜色显示
 */
public class PayTypeGridviewAdapter extends BaseAdapter {
    private final Context mContext;
    private List<PayTypeModel> mList;
    /**
     * -1 marks nothing selected. setList keeps this index, so after a new list it points at
     * whatever item now sits there.
     */
    private int mSelected = -1;
    private boolean mPortrait = true;

    public PayTypeGridviewAdapter(Context context, List<PayTypeModel> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The list is kept, not copied; getCount reads it directly, so it must not be null.
     */
    public void setList(List<PayTypeModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 竖屏：true；条目最小高度为屏幕高度的 1/10，横屏时为 1/6
     */
    public void Portrait(boolean portrait) {
        mPortrait = portrait;
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PayTypeModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on the root of pay_type_item being a TextView. Both colours are set on
        // every call, so a recycled cell never keeps the colours of the row it showed before.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(mContext).inflate(io.dcloud.asdasd.R.layout.pay_type_item, parent, false);
        }
        boolean selected = position == mSelected;
        view.setText(getItem(position).getTypename());
        view.setBackgroundColor(mContext.getResources().getColor(selected
                ? io.dcloud.asdasd.R.color.pay_type_selected_background : io.dcloud.asdasd.R.color.pay_type_normal_background));
        view.setTextColor(mContext.getResources().getColor(selected
                ? io.dcloud.asdasd.R.color.pay_type_selected_text : io.dcloud.asdasd.R.color.pay_type_normal_text));
        // On a screen 1920 pixels high this gives 192 in portrait and 320 in landscape.
        view.setMinHeight(view.getResources().getDisplayMetrics().heightPixels / (mPortrait ? 10 : 6));
        return view;
    }
}
