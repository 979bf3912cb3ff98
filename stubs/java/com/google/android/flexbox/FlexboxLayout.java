// Stand-in for Google's FlexboxLayout: lays its children out left to right in rows that wrap.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each child is measured and placed after the one before it; a child that would pass the right
 * edge starts a new row below the tallest child of the row before. Children keep their margins.
 * Gone children take no room. No other flexbox attribute is read.
 */
public class FlexboxLayout extends ViewGroup {
    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rows always wrap here, whatever flexWrap is set to, unlike Google's FlexboxLayout, which
     * defaults to no wrapping and keeps all children on one line.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxRowWidth = Integer.MAX_VALUE;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            maxRowWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        }
        int rowWidth = 0;
        int rowHeight = 0;
        int widestRow = 0;
        int rowsHeight = 0;
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int width = params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
            int height = params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
            if (rowWidth > 0 && rowWidth + width > maxRowWidth) {
                rowsHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += width;
            rowHeight = Math.max(rowHeight, height);
            widestRow = Math.max(widestRow, rowWidth);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }
        rowsHeight += rowHeight;
        int width = Math.max(widestRow + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        int height = Math.max(rowsHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, childState),
                resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int rowStart = getPaddingLeft();
        int rowEnd = right - left - getPaddingRight();
        int x = rowStart;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int width = params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
            int height = params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
            if (x > rowStart && x + width > rowEnd) {
                x = rowStart;
                y += rowHeight;
                rowHeight = 0;
            }
            int childLeft = x + params.leftMargin;
            int childTop = y + params.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }

    /**
     * Plain MarginLayoutParams are accepted and made here, unlike Google's FlexboxLayout, which
     * uses its own LayoutParams carrying flexGrow, flexShrink and order.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) params);
        }
        return new MarginLayoutParams(params);
    }
}
