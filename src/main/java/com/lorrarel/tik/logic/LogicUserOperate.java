/*
 * Singleton that sends user-related HTTP requests and turns each handled Message into a posted
 * event. Messages reach onAsynThread first. For most ids it only forwards them to onMainThread,
 * but for contact uploads, the device-contact diff and the country-code asset it does file, asset
 * and contact work there and passes results on through the Message's Bundle. onMainThread then
 * updates the cached lists, settings and share info. At its end it posts a UserOperateMgrEvent
 * carrying the Message's what as command id and the result code, and callers read the caches
 * through the getters once that event arrives.
 */
package com.lorrarel.tik.logic;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.api.UserSettingsRequest;
import com.lorrarel.tik.logic.api.UserSettingsResponse;
import com.lorrarel.tik.logic.api.ContactInfo;
import com.lorrarel.tik.logic.api.ContactUploadRequest;
import com.lorrarel.tik.logic.api.ContactUploadResponse;
import com.lorrarel.tik.logic.api.ContactsRequest;
import com.lorrarel.tik.logic.api.ContactsResponse;
import com.lorrarel.tik.logic.api.LikeStatusResponse;
import com.lorrarel.tik.logic.api.PagedListRequest;
import com.lorrarel.tik.logic.api.PagedListResponse;
import com.lorrarel.tik.logic.api.PlayerListRequest;
import com.lorrarel.tik.logic.api.PlayerListResponse;
import com.lorrarel.tik.logic.api.QueryRequest;
import com.lorrarel.tik.logic.api.ReportUserRequest;
import com.lorrarel.tik.logic.api.ReportUserResponse;
import com.lorrarel.tik.logic.api.ShareInfo;
import com.lorrarel.tik.logic.api.ShareInfoResponse;
import com.lorrarel.tik.logic.api.ShowGeoRequest;
import com.lorrarel.tik.logic.api.ShowGeoResponse;
import com.lorrarel.tik.logic.api.ShowGeoSetting;
import com.lorrarel.tik.logic.api.TransferRequest;
import com.lorrarel.tik.logic.api.TransferResponse;
import com.lorrarel.tik.logic.api.UserInfoRequest;
import com.lorrarel.tik.logic.api.UserSearchResponse;
import com.lorrarel.tik.logic.api.UserRequest;
import com.lorrarel.tik.logic.model.Contact;
import com.lorrarel.tik.logic.model.ContactItem;
import com.lorrarel.tik.logic.model.CountryCode;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.net.NetTextUtils;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.SmsHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * One handler instance serves every command: onAsynThread runs on the worker thread and
 * onMainThread on the main thread. The cached fields are written from onMainThread, while
 * readingContacts and the file store are touched on the worker side.
 */
public class LogicUserOperate extends AsyncMessageHandler {
    /**
     * Created eagerly when the class loads; with the constructor private, getInstance is the only
     * way in, so all callers share the caches and in-flight flags below.
     */
    private static LogicUserOperate instance = new LogicUserOperate();
    private boolean userInfoRequesting = false;
    private boolean pagedRequesting = false;
    private boolean contactsRequesting = false;
    private boolean transferRequesting = false;
    private boolean queryRequesting = false;
    private boolean userRequesting = false;
    private boolean playerListRequesting = false;
    /**
     * Set by requestConfig and cleared when command 40 comes back in onMainThread; while set,
     * further requestConfig calls return without sending anything.
     */
    private boolean configRequesting = false;
    private boolean reportRequesting = false;
    private boolean uploadRequesting = false;
    /**
     * Empty until the asset load finishes; onMainThread then replaces this field with a new list
     * rather than filling the old one, so a reference taken earlier stays empty.
     */
    private ArrayList<CountryCode> countryCodes = new ArrayList<>();
    /**
     * Filled from command 25 replies, each item marked as chosen.
     */
    private ArrayList<ContactItem> pagedItems = new ArrayList<>();
    /**
     * Shared by command 26 and command 39 replies; whichever non-empty reply arrives last replaces
     * the other's items.
     */
    private ArrayList<ContactItem> contactItems = new ArrayList<>();
    /**
     * Result of command 42: the device contacts whose numbers are not yet in the stored upload
     * list.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();
    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    private ArrayList<ContactItem> pendingItems = new ArrayList<>();
    /**
     * Rebuilt from each command 24 reply and cleared even when that reply has no data.
     */
    private ArrayList<ContactItem> userInfoItems = new ArrayList<>();
    /**
     * Set only from a command 33 reply whose request type is "2"; null until then.
     */
    private ShareInfo shareInfo;
    /**
     * Last settings received with command 40, also written to AppPrefs.
     */
    private ShowGeoSetting showGeoSetting = null;
    /**
     * Local message id for the country-code asset load, matched in both thread callbacks; it must
     * not equal any command id handled there.
     */
    private int countryCodeMessageId = 128;
    /**
     * True on the worker thread while command 42 builds its contact list.
     */
    private boolean readingContacts = false;

    private LogicUserOperate() {

    }

    public static LogicUserOperate getInstance() {
        return instance;
    }

    /**
     * Sends only the geo flag from the given setting; the command 12 branch of onMainThread
     * records just the result code and changes no cached state.
     */
    public void updateShowGeo(ShowGeoSetting showGeo) {
        ShowGeoRequest request = new ShowGeoRequest();
        request.setShowGeo(showGeo.getShowGeo());

        HttpRequestManager.getInstance().request(request, this);
    }

    public ArrayList<CountryCode> getCountryCodes() {
        // A filled list is returned at once. Otherwise the load is queued to the worker thread and
        // the current, still empty list is returned; the loaded codes show up only through a later
        // call, after the event for countryCodeMessageId is posted.
        if(countryCodes.size() != 0) {
            return countryCodes;
        }

        Message msgCountryCode = new Message();
        msgCountryCode.what = countryCodeMessageId;
        sendToAsynThread(msgCountryCode);
        return countryCodes;
    }

    public String getShareInfoText() {
        // Title and URL are joined with no separator between them; null until a command 33 reply
        // of type "2" has stored share info.
        return shareInfo == null ? null : shareInfo.getTitle() + shareInfo.getUrl();
    }

    /**
     * The invitation text sent by SMS: the share title and link.
     */
    public String getSmsContent() {
        return getShareInfoText();
    }

    public ArrayList<CountryCode> getCountryCodeList() {
        return getCountryCodes();
    }

    public ArrayList<CountryCode> getCountryList() {
        return getCountryCodes();
    }

    /**
     * Fetches the user's settings (command 40).
     */
    public void requestUserInfo() {
        requestConfig();
    }

    public void requestConfig() {
        // Only one settings request is in flight at a time; the flag is cleared in the command 40
        // branch of onMainThread whatever the result.
        if (configRequesting) {
            return ;
        }

        configRequesting = true;
        UserSettingsRequest request = new UserSettingsRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    @Override
    public void onAsynThread(Message msg) {
        // Ids that need no background work are forwarded unchanged, so the Message and its Bundle
        // reach onMainThread as they are.
        if (msg.what == 12) {
            sendToMainThread(msg);
            return;
        }
        if (msg.what == 40) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 24) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 25) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 26) {

            Bundle data = (msg != null) ? msg.getData() : null;


            if(data != null) {
                ContactsRequest req = (ContactsRequest) data.getSerializable("req");

                // append the uploaded contacts to the ones stored for the current user
                if (req != null && req.getContacts() != null) {
                    // Stored and sent arrays are concatenated without removing duplicates. For
                    // example, 2 stored plus 3 sent gives 5 entries, stored ones first, under the
                    // same key that command 42 later reads.
                    ContactInfo[] contactInfos = (ContactInfo[]) FileObjectStore.loadObject(3, "" + TIKChatApp.getInstance().getCurrentUserId(), ContactInfo[].class);

                    ContactInfo[] tempContactInfos  = req.getContacts();

                    if (contactInfos != null && contactInfos.length!= 0) {
                        ContactInfo[] result = new ContactInfo[contactInfos.length + tempContactInfos.length];
                        System.arraycopy(contactInfos, 0, result, 0, contactInfos.length);
                        System.arraycopy(tempContactInfos, 0, result, contactInfos.length, tempContactInfos.length);
                        FileObjectStore.saveObject(3, "" + TIKChatApp.getInstance().getCurrentUserId(), result);
                    } else {
                        // Nothing stored yet (null or empty), so the sent contacts become the
                        // whole stored list.
                        FileObjectStore.saveObject(3, "" + TIKChatApp.getInstance().getCurrentUserId(), tempContactInfos);
                    }
                }
            }
            // Forwarded even when the Bundle or request is missing, so onMainThread still runs for
            // each command 26 message.
            sendToMainThread(msg);

            return;
        }

        if (msg.what == 39) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 30) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 32) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 33) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == countryCodeMessageId) {

            // The result starts at 1 and becomes 0 only after the asset is read, parsed and
            // sorted; any exception leaves 1 and no array, which onMainThread treats as failure.
            Bundle bundle = new Bundle();
            bundle.putInt("result", 1);

            String resultString = null;
            try {
                InputStream is = TIKChatApp.getAppContext().getResources().getAssets().open("countrycodelist");
                try {
                    if (is != null) {
                        // Reads the whole stream into bytes and decodes them as UTF-8; the finally
                        // block closes the stream whether decoding succeeds or throws.
                        resultString = new String(NetTextUtils.InputStreamToByte(is), "UTF-8");
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                Gson gson = new Gson();

                CountryCode[] array = gson.fromJson(resultString, CountryCode[].class);
                ArrayList<CountryCode> list = new ArrayList<>();
                Collections.addAll(list, array);
                // Sorted by CountryCode's natural ordering, then copied back into an array so it
                // can travel in the Bundle as a Serializable.
                Collections.sort(list);
                CountryCode[] finalArray = new CountryCode[list.size()];
                list.toArray(finalArray);

                bundle.putSerializable("array", finalArray);
                bundle.putInt("result", 0);
            } catch (Exception e) {
            }

            msg.setData(bundle);

            sendToMainThread(msg);
            return;
        }

        if (msg.what == 42) {

            Bundle bundle = new Bundle();

            readingContacts = true;
            // Starts as a copy of every device contact, including ones with no number; this full
            // copy is what is returned when no stored numbers exist.
            ArrayList<Contact> tmpContactsList = new ArrayList<>(SmsHelper.getContacts());

            ArrayList<String> phoneList = new ArrayList<>();
            // contacts matching phoneList index by index
            ArrayList<Contact> phoneContacts = new ArrayList<>();

            if(SmsHelper.getContacts() != null && SmsHelper.getContacts().size()>0) {
                for(int i=0; i< SmsHelper.getContacts().size(); i++) {
                    String num = SmsHelper.getContacts().get(i).getPhoneNo();

                    if(!TextUtils.isEmpty(num)) {
                        // Numbers are normalized by dropping plus signs, hyphens and whitespace:
                        // "+1 555-0100" becomes "15550100". Contacts with empty numbers are
                        // skipped in both lists, keeping phoneContacts aligned index by index with
                        // phoneList.
                        phoneList.add(num.replaceAll("\\+","").replaceAll("\\-","").replaceAll("\\s",""));
                        phoneContacts.add(SmsHelper.getContacts().get(i));
                    }
                }

            }

            // Loads the numbers saved by command 26 for the current user and normalizes them the
            // same way, so equal numbers compare equal as strings.
            ContactInfo[] contactInfos = (ContactInfo[]) FileObjectStore.loadObject(3, "" + TIKChatApp.getInstance().getCurrentUserId(), ContactInfo[].class);

            ArrayList<String> phoneInfoList = new ArrayList<>();

            if(contactInfos != null && contactInfos.length>0) {
                for(int i=0; i<contactInfos.length; i++) {
                    String num = contactInfos[i].getPhoneNumber();
                    num = num.replaceAll("\\+","").replaceAll("\\-","").replaceAll("\\s","");

                    if(!TextUtils.isEmpty(num)) {
                        phoneInfoList.add(num);
                    }
                }
            }

            // keep only the local contacts whose numbers were not uploaded yet
            ArrayList<Contact> result = new ArrayList<>();
            // Worked case: local ["15550100", "5550199"] against stored ["15550100"] leaves only
            // the second contact. If nothing is stored, the full device copy is kept; if numbers
            // are stored but no local contact has one, the result is empty.
            if (phoneList.size() > 0 && phoneInfoList.size() > 0) {
                for (int i = 0; i < phoneList.size(); i ++) {
                    if (!phoneInfoList.contains(phoneList.get(i))) {
                        result.add(phoneContacts.get(i));
                    }
                }

                tmpContactsList = result;
            } else if (phoneInfoList.size() != 0) {
                tmpContactsList = result;
            }

            // The list reaches the main thread through the Bundle, and onMainThread assigns it
            // directly to contacts.
            bundle.putSerializable("data", tmpContactsList);
            msg.setData(bundle);

            readingContacts = false;
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 65) {
            sendToMainThread(msg);
            return;
        }

        if (msg.what == 78) {
            sendToMainThread(msg);
            return;
        }
    }

    @Override
    public void onMainThread(Message msg) {
        // The default of 1 is what gets reported when a branch never reads the Bundle's code, as
        // for command 42, or when the id is not matched here.
        int result = 1;
        Bundle bundle = (msg != null) ? msg.getData() : null;
        UserOperateMgrEvent evt = new UserOperateMgrEvent();

        if (msg.what == 12) {
            ShowGeoRequest req = (ShowGeoRequest) bundle.getSerializable("req");
            ShowGeoResponse resp = (ShowGeoResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }
        } else if (msg.what == 40) {
            configRequesting =false;
            UserSettingsRequest req = (UserSettingsRequest) bundle.getSerializable("req");
            UserSettingsResponse resp = (UserSettingsResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }

            // Settings are cached and persisted only when the reply carries data; otherwise the
            // previous showGeoSetting is kept.
            if  (resp != null && resp.getData() != null) {

                showGeoSetting = resp.getData();
                AppPrefs.setSettings(showGeoSetting);
            }
        } else if (msg.what == 24) {
            userInfoRequesting = false;
            UserInfoRequest req = (UserInfoRequest) bundle.getSerializable("req");
            UserSearchResponse resp = (UserSearchResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }

            // Cleared before the data check, so a reply without data leaves the list empty rather
            // than holding the previous results.
            userInfoItems.clear();

            if (resp != null && resp.getData() != null) {
                for (int i = 0; i < resp.getData().length; ++i) {
                    ContactItem item = new ContactItem(resp.getData()[i]);
                    userInfoItems.add(item);
                }
            }
        } else if (msg.what == 25) {
            pagedRequesting = false;
            PagedListRequest req = (PagedListRequest) bundle.getSerializable("req");
            PagedListResponse resp = (PagedListResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }

            // Unlike command 24, the previous page is kept when the reply has no data.
            if (resp != null && resp.getData() != null) {

                pagedItems.clear();

                for (int i = 0; i < resp.getData().length; ++i) {
                    ContactItem item = new ContactItem(resp.getData()[i]);
                    // Every item from this reply starts selected.
                    item.setChoosed(true);
                    pagedItems.add(item);
                }
            }
        } else if (msg.what == 26) {
            contactsRequesting = false;
            ContactsRequest req = (ContactsRequest) bundle.getSerializable("req");
            ContactsResponse resp = (ContactsResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }

            // Missing or empty data keeps the previous contactItems.
            if (resp != null && resp.getData() != null && resp.getData().length > 0) {

                contactItems.clear();

                for (int i = 0; i < resp.getData().length; ++i) {
                    ContactItem item = new ContactItem(resp.getData()[i]);
                    contactItems.add(item);
                }
            }
        } else if (msg.what == 39) {
            playerListRequesting = false;
            PlayerListRequest req = (PlayerListRequest) bundle.getSerializable("req");
            PlayerListResponse resp = (PlayerListResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }

            if (resp != null && resp.getData() != null && resp.getData().length > 0) {

                // Overwrites the same contactItems that command 26 fills.
                contactItems.clear();

                for (int i = 0; i < resp.getData().length; ++i) {
                    ContactItem item = new ContactItem(resp.getData()[i]);
                    contactItems.add(item);
                }
            }
        } else if (msg.what == 30) {
            transferRequesting = false;
            TransferRequest req = (TransferRequest) bundle.getSerializable("req");
            TransferResponse resp = (TransferResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }
        } else if (msg.what == 32) {
            queryRequesting = false;
            QueryRequest req = (QueryRequest) bundle.getSerializable("req");
            LikeStatusResponse resp = (LikeStatusResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");

            }
        } else if (msg.what == 33) {
            userRequesting = false;
            UserRequest req = (UserRequest) bundle.getSerializable("req");
            ShareInfoResponse resp = (ShareInfoResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");

            }

            if (resp != null && resp.getData() != null && req != null) {
                // Type "2" caches the share info for getShareInfoText. Any other type passes the
                // joined title and URL to listeners through the event's text instead.
                if ("2".equals(req.getType())) {
                    shareInfo = resp.getData();
                } else {
                    evt.setText(resp.getData().getTitle() + resp.getData().getUrl());
                }
            }
        } else if (msg.what == countryCodeMessageId) {

            if (bundle != null) {
                result = bundle.getInt("result");
                // Only a successful load replaces countryCodes; on failure the list stays as it
                // was, and a later getCountryCodes call queues another load.
                if (result == 0) {
                    CountryCode[] finalArray = (CountryCode[]) bundle.getSerializable("array");
                    ArrayList<CountryCode> list = null;
                    if (finalArray != null) {
                        list = new ArrayList<>();
                        Collections.addAll(list, finalArray);
                        countryCodes = list;
                    }
                }
            }
        } else if (msg.what == 42) {
            if (bundle != null) {
                contacts = (ArrayList<Contact>) bundle.getSerializable("data");
            }
        } else if (msg.what == 65) {
            reportRequesting = false;
            ReportUserRequest req = (ReportUserRequest) bundle.getSerializable("req");
            ReportUserResponse resp = (ReportUserResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }
        } else if (msg.what == 78) {
            uploadRequesting = false;
            ContactUploadRequest req = (ContactUploadRequest) bundle.getSerializable("req");
            ContactUploadResponse resp = (ContactUploadResponse) bundle.getSerializable("resp");

            if (bundle != null) {
                result = bundle.getInt("result");
            }
        }

        // Posted for every message that reaches this method, including unmatched ids, so listeners
        // tell replies apart by the command id.
        evt.setResult(result);
        evt.setCommandId(msg.what);
        EventBus.getDefault().post(evt);
    }

    /**
     * Event posted at the end of onMainThread; text is set only by command 33 replies whose type
     * is not "2".
     */
    public static class UserOperateMgrEvent extends EventBase {
        private String text;

        public void setText(String text) {
            this.text = text;
        }
    }
}
