/*
 * Inflates a layout with two buttons and two relative layouts and keeps references to all four
 * views. It attaches a separate click listener to each button, and each listener is given this
 * fragment. tabIndex starts at 0, and FRAGMENT_TYPE_KEY holds a key string that subclasses can
 * read. onFirstTabClick and onSecondTabClick are protected, so subclasses can override them.
 */
package com.lorrarel.tik.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorrarel.tik.R;
import com.lorrarel.tik.ui.base.BaseFragment;

/**
 * Fragment with two buttons that switch between two tabs.
 */
public class ButtonTabFragment extends BaseFragment {
    Button btnFirst;
    Button btnSecond;
    RelativeLayout layoutFirst;
    RelativeLayout layoutSecond;

    /**
     * Index of the selected tab, 0 until something assigns another value.
     */
    protected int tabIndex = 0;

    /** Key for the fragment type. */
    protected static String FRAGMENT_TYPE_KEY = "fragment_type";

    protected boolean usesEventBus() {
        throw new AbstractMethodError();
    }

    @Override
    public  View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_button_tab, container, false);
        btnFirst = view.findViewById(R.id.btn_first);
        btnSecond = view.findViewById(R.id.btn_second);
        layoutFirst = view.findViewById(R.id.layout_first);
        layoutSecond = view.findViewById(R.id.layout_second);

        // Both listeners hold this fragment, so the four view fields above are assigned before
        // either button can be clicked.
        btnFirst.setOnClickListener(new DelegateClickListener(this));
        btnSecond.setOnClickListener(new SecondaryDelegateClickListener(this));
        return view;
    }

    protected void onFirstTabClick(View view) {
        throw null;
    }

    protected void onSecondTabClick(View view) {
        throw null;
    }
}
