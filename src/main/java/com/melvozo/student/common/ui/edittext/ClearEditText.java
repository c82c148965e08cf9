/*
 * An edit text that puts a clear icon in the right compound-drawable slot only while it has focus
 * and holds text. The focus callback and the text watcher both recompute that state, sharing the
 * hasFocus field. A touch released over the icon's strip empties the field, which in turn hides
 * the icon through the watcher.
 */
package com.melvozo.student.common.ui.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input field with a clear mark at its right end, shown while the field has focus and text;
 * tapping the mark empties the field.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the platform edit-text style attribute keeps the normal input-field look, which
        // a default style of 0 would drop.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A right drawable set in XML is used as the clear icon. Otherwise the platform clear icon
        // is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            int size = (int) (getTextSize() * 1.2f);
            // Bounds are required because setCompoundDrawables uses the drawable's own bounds. The
            // icon is 1.2 times the text size; for example, 40px text gives a 48px square.
            clearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
        // The field registers itself as the focus listener. A caller's own
        // setOnFocusChangeListener would replace it, and the icon would stop following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A right drawable being present means the icon is showing, so a release is tested against
        // the icon only then.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // This strip runs from the end of the text area to the inner edge of the right
            // padding, which covers the icon and its drawable padding.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Emptying the text runs onTextChanged with an empty string, which hides the icon.
                // The event is consumed, so the tap does not also move the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // A field that gains focus while it already holds text shows the icon immediately, without
        // waiting for an edit.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(d[0], d[1], right, d[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // hasFocus is read from the field because a text change does not report focus.
        if (clearDrawable != null) setClearIconVisible(hasFocus && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
