/*
 * Keeps typed text in a phone layout with spaces at indexes 3 and 8, such as 138 1234 5678. Every
 * text change rebuilds the string, and when the result differs, the text and the cursor are
 * replaced. setText re-enters onTextChanged, but the rebuilt text reproduces itself, so the nested
 * call makes no further change.
 */
package com.pritario.base.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入手机号码格式控件
 */

public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context) {
        super(context);
        clearBackground();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearBackground();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearBackground();
    }


    /**
     * A null background removes the EditText's default background along with its underline.
     */
    public final void clearBackground() {
        setBackground(null);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < charSequence.length(); i++) {

            if (i == 3 || i == 8) {
                // 分隔位置上的字符原样保留
                stringBuilder.append(charSequence.charAt(i));
            } else {
                if (charSequence.charAt(i) != ' ') {
                    stringBuilder.append(charSequence.charAt(i));
                } else {
                    continue;
                }
            }

            // When a non-space lands at index 3 or 8, a space is inserted before it. Typing the
            // fourth digit of 1381 therefore yields 138 1.
            if (stringBuilder.length() == 4 || stringBuilder.length() == 9) {
                if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                    stringBuilder.insert(stringBuilder.length() - 1, ' ');
                }
            }
        }

        if (!stringBuilder.toString().equals(charSequence.toString())) {
            // For that 138 1 case (start 3, before 0), index 3 is now a space and nothing was
            // removed, so the cursor moves to start + 2 = 5. A one-character deletion instead
            // pulls the cursor back by one from start + 1.
            int index = start + 1;

            if (stringBuilder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else if (before == 1) {
                index--;
            }

            setText(stringBuilder.toString());
            setSelection(index);

        } else if ((charSequence.subSequence(charSequence.length() - 1, charSequence.length())).toString().equals(String.valueOf(' '))) {
            int delete = charSequence.subSequence(0, charSequence.length() - 1).length();
            stringBuilder.deleteCharAt(delete);
            setText(stringBuilder.toString());
            setSelection(stringBuilder.length());
        }
    }


    /**
     * phone needs at least seven characters, or the second insert throws; onTextChanged then
     * normalises the result.
     */
    public void setPhone(String phone) {
        StringBuilder stringBuilder = new StringBuilder(phone);
        stringBuilder.insert(3, ' ');
        stringBuilder.insert(8, ' ');
        setText(stringBuilder.toString());
    }

    //获取EditText中的电话号码，去空格
    public static String removeSpaces(String phone) {
        if (phone.isEmpty()) {
            return "";
        } else {
            return phone.replace(String.valueOf(' '), "");
        }
    }


}
