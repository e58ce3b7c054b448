/*
 * Lets the user keep a short list of phone contacts for the connected device, stored as JSON in
 * that device's settings record. initData loads the device records named by the "mac" extra.
 * initViews parses the stored JSON into mList, which the adapter shows with drag-to-reorder and
 * swipe-to-remove. Each change (picking a contact from the phone, deleting, swiping, dragging or
 * choosing the SOS contact) ends in send(), which writes mList back to the settings record and
 * hands it to SetContactUtil. A state listener, registered in initData and removed in onDestroy,
 * returns to MainActivity as soon as the device is no longer connected.
 */
package com.tormeria.da.view.user.device;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityContactBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.other.ContactModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.SetContactUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives delete and SOS taps from ContactAdapter through OnContactAdapterCallBack; every path
 * that edits mList calls send() afterwards so the stored JSON matches the screen.
 */
public class ContactActivity extends BaseActivity<BaseViewModel, ActivityContactBinding> implements ContactAdapter.OnContactAdapterCallBack {
    /**
     * Device address from the launching intent; both records below are looked up by it.
     */
    private String mac;
    private DeviceInfoModel deviceInfoModel;
    /**
     * Holds contactJson, the only persisted copy of the contact list; send() rewrites it on each
     * change.
     */
    private DeviceSettingModel deviceSettingModel;

    /**
     * Working contact list parsed from contactJson; its size drives the add-menu limit of eight
     * entries.
     */
    private List<ContactModel> mList;
    private ContactAdapter adapter;

    @Override
    protected void initData() {
        // Registered before the records are looked up so a disconnect is noticed from the start;
        // onDestroy removes the same listener instance.
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        mac = getIntent().getStringExtra("mac");
        deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        // If either record is missing the screen closes and a tip is shown, since every later step
        // reads deviceSettingModel.
        if (deviceInfoModel == null || deviceSettingModel == null) {
            finish();
            ToastUtils.showToast(StringUtils.getString(R.string.tip18));
        }
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.contact_changyonglianxiren));
        mBinding.tv1.setText(StringUtils.getString(R.string.contact_tip));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        // The anonymous TypeToken subclass keeps the generic ArrayList<ContactModel> type so Gson
        // builds ContactModel objects rather than maps.
        mList = new Gson().fromJson(deviceSettingModel.getContactJson(), new TypeToken<ArrayList<ContactModel>>() {
        }.getType());
        adapter = new ContactAdapter(this, mList, this);
        // Drag reorders rows and swipe removes them; the listeners in initListener persist the
        // result of both.
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setSwipeEnabled(true);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickMenu() {
                addContact();
            }
        });

        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Saves and sends mList in whatever order it holds once the drag is released, so
                // the new order reaches storage and SetContactUtil.
                send();
            }
        });

        adapter.getDraggableModule().setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // The adapter has already taken the row out of mList.
                contactRemoved();
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The add button in the title bar shows only while fewer than eight contacts are stored:
        // with 7 it shows, with 8 it hides. The same check follows each add and remove.
        mBinding.mTopBar.isShowMenu(mList.size() < 8);
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_CONTACT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_CONTACT);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10002 is the request code passed to startActivityForResult in addContact, so only
            // results of that contact pick are handled here.
            if (requestCode == 10002) {
                Uri contactData = data.getData();
                // Only the number and display name are queried from the picked phone-number row.
                String column_str[] = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

                Cursor cursor = this.getContentResolver().query(contactData, column_str, null, null, null);

                List<ContactModel> list = new ArrayList<>();
                try {
                    // Only the first row is read, because the picker returns a single phone-number
                    // entry.
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                        int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        String RName = cursor.getString(nameIndex);
                        String RPhone = cursor.getString(phoneIndex);
                        ContactModel model = new ContactModel(RName, RPhone);
                        // A duplicate is judged by phone number alone; a repeat shows a toast and
                        // leaves list empty, so nothing is added, though send() still runs below.
                        if (mList.size() > 0) {
                            if (isExistByContactModels(mList, model)) {
                                ToastUtils.showToast(getResources().getText(R.string.contact_is_added));
                            } else {
                                list.add(model);
                            }
                        } else {
                            list.add(model);
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The first contact ever added becomes the SOS contact; an existing list keeps its
                // SOS choice.
                if (mList.isEmpty() && !list.isEmpty()) {
                    list.get(0).setSos(true);
                }
                mList.addAll(list);
                adapter.notifyDataSetChanged();
                send();
                mBinding.mTopBar.isShowMenu(mList.size() < 8);
            }
        }
    }

    @Override
    public void onClickDel(ContactModel model) {
        // While SetContactUtil reports isStart(), deletes are ignored, as are SOS changes and
        // adds.
        if (SetContactUtil.getInstance().isStart()) return;
        mList.remove(model);
        contactRemoved();
    }

    /**
     * Keeps an SOS contact present after a removal: with [A(sos), B, C], removing A leaves [B, C]
     * with no flag, so B becomes SOS. An empty list is left unflagged.
     */
    private void contactRemoved() {
        boolean sos = false;
        for (ContactModel contactModel : mList) {
            if (contactModel.isSos()) {
                sos = true;
            }
        }
        if (!sos && !mList.isEmpty()) {
            mList.get(0).setSos(true);
        }
        adapter.notifyDataSetChanged();
        send();
        mBinding.mTopBar.isShowMenu(mList.size() < 8);
    }

    @Override
    public void onClickSOS(ContactModel model) {
        if (SetContactUtil.getInstance().isStart()) return;
        // indexOf finds the tapped model; the loop sets its flag and clears every other one, so at
        // most one contact is SOS. If indexOf returns -1, no contact keeps the flag.
        int select = mList.indexOf(model);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSos(i == select);
        }
        adapter.notifyDataSetChanged();
        send();
    }

    private void addContact() {
        if (SetContactUtil.getInstance().isStart()) return;
        // Asks for READ_CONTACTS first. On grant it opens the system picker limited to phone
        // numbers, whose result returns to onActivityResult. On denial it opens this app's
        // settings page.
        PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 10002);
            }

            @Override
            public void onDenied() {
                AppUtils.launchAppDetailsSettings();
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Any state other than STATE_CONNECTED sends the user back to MainActivity and closes this
     * screen.
     */
    private final DeviceStateListener mStateListener = state -> {
        if (state.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * Persists first, then starts SetContactUtil with the same list, so the stored JSON already
     * holds what is being sent.
     */
    public void send() {
        deviceSettingModel.setContactJson(new Gson().toJson(mList));
        DeviceSettingDao.save(deviceSettingModel);
        SetContactUtil.getInstance().start(mList);
    }

    /**
     * Compares phone strings exactly, so "555 123" and "555123" count as different. The loop does
     * not stop at the first match.
     */
    public boolean isExistByContactModels(List<ContactModel> list, ContactModel s) {
        boolean flag = false;
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i).getPhone();
            if (str.equals(s.getPhone())) {
                flag = true;
            }
        }
        return flag;
    }
}
