/*
 * Shows one block of HTML-formatted scan text with the gravity, size, colour and background given
 * to newInstance. The five values travel as fragment arguments and are read back in onViewCreated,
 * or from saved state after recreation. onSaveInstanceState writes them again under the same keys,
 * so the argument keys and the saved-state keys must stay the same.
 */
package com.telvavex.softstarters.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvavex.softstarters.R;

public class ScanResultFragment extends Fragment {

    private static final String TEXT = "text";
    private static final String TEXT_GRAVITY = "text_gravity";
    private static final String TEXT_SIZE = "text_size";
    private static final String TEXT_COLOR = "text_colour";
    private static final String BG_COLOR = "bg_color";

    private String mText;
    private int mBgColor;
    /**
     * Holds a dimension resource id, not a size in pixels; it is resolved in onViewCreated.
     */
    private int mTextSize;
    private int mTextColor;
    private int mTextGravity;

    private TextView mTextView;
    private View mContent;

    /**
     * textSize must be a dimension resource id, while textColor and bgColor are colour values
     * rather than colour resource ids, since they are passed straight to setTextColor and
     * setBackgroundColor.
     */
    public static Fragment newInstance(String text, int textGravity, int textSize, int textColor, int bgColor) {
        Fragment f = new ScanResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT, text);
        bundle.putInt(TEXT_GRAVITY, textGravity);
        bundle.putInt(TEXT_SIZE, textSize);
        bundle.putInt(TEXT_COLOR, textColor);
        bundle.putInt(BG_COLOR, bgColor);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            mText = bundle.getString(TEXT);
            mTextGravity = bundle.getInt(TEXT_GRAVITY);
            mTextSize = bundle.getInt(TEXT_SIZE);
            mTextColor = bundle.getInt(TEXT_COLOR);
            mBgColor = bundle.getInt(BG_COLOR);
        }
        else {
            mText = savedInstanceState.getString(TEXT);
            mTextGravity = savedInstanceState.getInt(TEXT_GRAVITY);
            mTextSize = savedInstanceState.getInt(TEXT_SIZE);
            mTextColor = savedInstanceState.getInt(TEXT_COLOR);
            mBgColor = savedInstanceState.getInt(BG_COLOR);
        }
        mContent = view.findViewById(R.id.fragment_content);
        mTextView = view.findViewById(R.id.fragment_text);
        // mText is parsed as HTML, so tags in it are rendered as formatting rather than shown
        // literally.
        mTextView.setText(Html.fromHtml(mText));
        mTextView.setGravity(mTextGravity);
        // getDimension already returns pixels for the current display, so the size is applied in
        // pixel units to avoid scaling it a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mTextSize));
        mTextView.setTextColor(mTextColor);
        // Lets the user select and copy the result text.
        mTextView.setTextIsSelectable(true);

        mContent.setBackgroundColor(mBgColor);
        mContent.setBackgroundResource(R.drawable.bg_rounded_corners_orange_solid);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TEXT, mText);
        outState.putInt(TEXT_GRAVITY, mTextGravity);
        outState.putInt(TEXT_SIZE, mTextSize);
        outState.putInt(TEXT_COLOR, mTextColor);
        outState.putInt(BG_COLOR, mBgColor);
        super.onSaveInstanceState(outState);
    }
}
