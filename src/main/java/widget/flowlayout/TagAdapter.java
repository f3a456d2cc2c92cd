/*
 * Holds the items behind a TagFlowLayout and builds one view per item through getView.
 * TagFlowLayout registers itself as the single OnDataChangedListener in setAdapter, and
 * notifyDataChanged forwards to it so every tag is rebuilt. setTagDatas swaps the list without
 * notifying anyone.
 */
package widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout. After setTagDatas, call the layout's onChanged()
 * (or notifyDataChanged()) to rebuild the tags.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // Keeps the caller's own list, so edits to that list show up at the next rebuild.
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // The array is copied into a new ArrayList, so the list can grow and later writes to the
        // array do not reach it.
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public List<T> getTagDatas() {
        return mTagDatas;
    }

    public void setTagDatas(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty here, but getItem on a null list throws
        // NullPointerException.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
