/*
 * Shows a list of text items in a dialog that spans the screen width and sits at the bottom.
 * ListDialog.Builder creates the dialog and inflates its layout in its constructor. setItems and
 * setTitle only store data; build then wires an adapter and the item listener onto the list and
 * applies the title. A tap on an item goes through Builder.onItemClick to the caller's listener
 * and then dismisses the dialog. A tap on the button container dismisses through
 * ListDialogCloseClickListener. Because build reads the stored title once, setters are meant to
 * run before build.
 */
package com.lorrarel.tik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrarel.tik.R;

import com.lorrarel.tik.ui.widget.ListViewEx;

public class ListDialog extends Dialog {
    
    public ListDialog(Context context, int theme) {
        super(context, theme);
        setupWindowLayout();
    }
    
    
    /**
     * -1 and -2 are the WindowManager.LayoutParams values for MATCH_PARENT and WRAP_CONTENT, so
     * the window takes the full width and only the height its content needs. Zeroing the decor
     * padding removes the theme's inset so the content reaches the screen edges.
     */
    private void setupWindowLayout() {
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = -1;
        lp.height = -2;
        
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        
    }
    
    /**
     * Acts as the list's item click listener itself, so it can dismiss the dialog after forwarding
     * each tap.
     */
    public static class Builder implements AdapterView.OnItemClickListener {
        private Context context;
        
        private CharSequence[] items;
        private CharSequence title;
        
        private AdapterView.OnItemClickListener itemClickListener;
        
        private LinearLayout buttonContainer;
        ListDialog dialog;
        private View contentView;
        private ListViewEx listView;
        private TextView titleView;
        
        /**
         * Reads the builder's items field each time it is asked, so it sees whatever array is
         * current at draw time. Nothing here calls notifyDataSetChanged, so a later setItems is
         * not pushed to a list that is already shown.
         */
        class ListAdapter2 extends BaseAdapter {
            
            @Override
            public int getCount() {
                return items == null ? 0 : items.length;
            }
            
            @Override
            public Object getItem(int arg0) {
                return null;
            }
            
            @Override
            public long getItemId(int position) {
                return 0;
            }
            
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ViewHolder holder;
                // Reuses a recycled row and its cached TextView when given one, and inflates
                // item_list_dialog only for new rows.
                if (convertView == null) {
                    
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_list_dialog, null);
                    
                    holder.textView = convertView.findViewById(R.id.text);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                
                // String concatenation turns a null entry into the text "null" instead of
                // throwing.
                holder.textView.setText("" + items[position]);
                
                return convertView;
            }
            
            class ViewHolder {
                TextView textView;
            }
        }
        
        public Builder(Context context) {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            // The dialog exists from construction onward, so the listeners created here can reach
            // it through the builder's dialog field at click time.
            dialog = new ListDialog(context, R.style.ListDialogStyle);
            dialog.setOnDismissListener(new ListDialogDismissListener(this));
            
            
            contentView = inflater.inflate(R.layout.dialog_list, null);
            
            listView = contentView.findViewById(R.id.list);
            
  
            buttonContainer = contentView.findViewById(R.id.buttonContainer);
            titleView = contentView.findViewById(R.id.tvTitle);
            
            // The whole button container acts as a close control.
            buttonContainer.setOnClickListener(new ListDialogCloseClickListener(this));
        }
        
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // With no listener set, taps are ignored and the dialog stays open. Otherwise the
            // caller's handler runs first and the dismiss follows.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapterView, view, position, id);
                dialog.dismiss();
            }
        }
        
        public Builder setItems(CharSequence[] items, AdapterView.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            this.items = items;
            
            return this;
        }
        
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
        
        public ListDialog build() {
            ListAdapter2 adapter = new ListAdapter2();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            
            dialog.setContentView(contentView);
            
            // The title is applied only here, so setTitle after build has no visible effect. A
            // null title hides the header row entirely.
            if (title == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
            
            return dialog;
        }
    }
}
