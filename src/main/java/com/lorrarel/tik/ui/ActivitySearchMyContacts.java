/*
 * Searches the device contacts by name and lists the matches, showing a tips panel when nothing
 * matches. onCreate binds the views, styles the title bar and hides the tips. It also installs an
 * editor action listener and a text watcher on the query field. searchContacts reads the contacts
 * through SmsHelper, filters them by name, pushes the result into the ContactAdapter and toggles
 * the tips. onClick handles cancel and clear.
 */
package com.lorrarel.tik.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.model.Contact;
import com.lorrarel.tik.ui.adapter.ContactAdapter;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.ui.widget.CustomLinearLayoutManager;
import com.lorrarel.tik.ui.widget.WidgetStyles;
import com.lorrarel.tik.util.SmsHelper;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;

/**
 * 查询本地通讯录
 *
 */
public class ActivitySearchMyContacts extends BaseActivity {

    TextView btnCancel;
    LinearLayout tipsInfo;
    RelativeLayout status_title;
    TextView myUsername;
    TextView text2;
    ImageView tipImage;
    public ImageButton btnSend;

    public RecyclerView list;
    public EditText editQuery;
    public ImageView clear;
    private ContactAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set and views are bound here explicitly, so status_title, tipsInfo and the
        // other fields are non-null for the lines below.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        WidgetStyles.applyStyle(status_title, null, WidgetStyles.STYLE_SELECTED);


        // The tips panel starts hidden and appears only after a search with no matches.
        tipsInfo.setVisibility(View.GONE);

        editQuery.setOnEditorActionListener(new SearchContactsEditorActionListener(this));


        adapter = new ContactAdapter(this);
        list.setLayoutManager(new CustomLinearLayoutManager(this));
        list.setAdapter(adapter);
        editQuery.addTextChangedListener(new SearchContactsTextWatcher(this));

    }

    //搜索通讯录
    final void searchContacts(String search) {
        // An empty query returns at once, so clearing the field leaves the last results on screen.
        if (StringUtils.isEmpty(search)) {
            return;
        }

        // Contacts are read again on every search, and nothing is cached here. A null list skips
        // the update entirely, while an empty list leads to the empty tips.
        ArrayList<Contact> datas = getContacts();
        if (datas != null) {
            ArrayList<Contact> contacts = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                Contact user = datas.get(i);
                String name = user.getName();
                // String.contains is case-sensitive and matches anywhere in the name: the query
                // "an" keeps "Dan" and "Joanne" but not "Andy".
                if (name.contains(search)) {
                    contacts.add(user);
                }
            }
            adapter.setContacts(contacts);//设置适配器数据源
            // The adapter is told to redraw after its data is replaced.
            adapter.notifyDataSetChanged();
            if (contacts.size() == 0) {
                showEmptyTips();
            } else {
                //有返回
                hideTips();
            }
        }
    }


    private void hideTips() {
        tipsInfo.setVisibility(View.GONE);
    }

    /**
     * Refills the tips panel with fixed strings and a fixed image each time and hides btnSend, so
     * whatever showed there before is overwritten.
     */
    private void showEmptyTips() {
        tipsInfo.setVisibility(View.VISIBLE);
        myUsername.setText(R.string.my_username_label);
        text2.setText(R.string.search_contacts_hint);
        tipImage.setImageResource(R.drawable.ic_tip_image);
        btnSend.setVisibility(View.GONE);
    }


    /**
     * Only the cancel and clear ids are handled; clicks from any other view fall through and do
     * nothing. Clearing sets the text to empty, which fires the text watcher.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.clear:
                editQuery.setText("");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public ArrayList<Contact> getContacts() {
        return SmsHelper.getContacts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_my_contacts;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }
}
