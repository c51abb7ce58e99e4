/*
 * On click, sends the SMS text from the LogicUserOperate singleton to this contact's phone number
 * through SmsHelper.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.LogicUserOperate;
import com.lorrarel.tik.logic.model.Contact;
import com.lorrarel.tik.util.SmsHelper;

class ContactCallClickListener implements View.OnClickListener {
	final ContactAdapter adapter;
	final Contact contact ;
	
	ContactCallClickListener(ContactAdapter adapter, Contact c) {
		this.adapter = adapter ;
		this.contact = c ;
	}
	
	@Override
	public void onClick(View v) {
		SmsHelper.sendSms(contact.getPhoneNo(), LogicUserOperate.getInstance().getSmsContent());
	}
}
